/*
 * Builds the view models of a placed booking's edit screens from the app component's graph. The
 * ASAP builder binds the place-booking coordinator's moves as references and passes them, with
 * no-op lambdas, as the nine generic slots of the shared builder. That builder creates each
 * repository and use case once per call and hands shared instances to several consumers.
 */
package app.booking.compose

import app.booking.offer.createUpdateBookingUseCase
import app.booking.offer.createFetchFareUseCaseImpl
import android.app.Application
import app.analytics.ErrorState
import app.booking.current.CurrentBookingHolder
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.configuration.ConfigurationRepository
import app.fare.format.FareDisplayFormatterImpl
import app.prebooking.payment.PrebookingPaymentAuthorizationUseCase
import app.updatebooking.UpdateBookingUseCaseImpl
import app.bindings.CardSwitchCallback
import app.bindings.SwitchableSimpleRunner
import app.booking.address.AirportAddressChecker
import app.booking.callbacks.DataResetHandler
import app.booking.callbacks.NoArgActionU
import app.booking.callbacks.StringForwarderV
import app.booking.cancel.CancelBookingUseCase
import app.booking.pickup.BookingRouteUseCase
import app.currentbooking.CurrentBookingLookup
import app.domain.bookingaddresses.FetchCurrentBookingAddressesUseCase
import app.fare.usecase.FetchCurrentBookingFareUseCase
import app.favourites.CurrencyAmountFormatter
import app.favourites.ResourceDateFormatter
import app.favourites.ShortTimeFormatter
import app.injection.AppComponent
import app.locale2.LoadBookingUseCase
import app.navigation2.BookingScreen
import app.navigation6.PrebookingPaymentAuthorizationCoordinatorImpl
import app.payment.usecase.UpdatePaymentMethodUseCase
import app.prebooking.payment.PrebookingPaymentAuthorizationUseCaseImpl
import descriptors.scope.FutureScope
import flightinfo2.FlightInfoValidator
import flightinfo2.SavePlacedBookingFlightInfoUseCase
import soltatro.GetDomainSoltaTroUseCase
import zenvavel.SavePlacedZenvaVelUseCase

/**
 * The via editing of a ride booked now (the driver details' goToViaEditing), its view model made as
 * the history's edit-prebooking graph makes its sibling, on the graph's current booking and backend
 * clients. Its five coordinator references are the booking coordinator's moves their classes call
 * (onReady, onCreate, showError, loadRoute, cancelEdit); no file names its other moves (destination,
 * flight, vehicle, cancelled), which do nothing.
 */
fun AppComponent.createEditAsapBookingViewModel(): EditAsapBookingViewModel {
    // One coordinator instance backs all five references, so every move acts on the same
    // coordinator.
    val booking = createPlaceBookingCoordinator()
    // The unchecked cast only changes the static type of BookingScreen's class object to the owner
    // type the reference classes take.
    @Suppress("UNCHECKED_CAST")
    val screen = BookingScreen::class.java as Class<Any?>
    // The slots are positional: onReady, onCreate, no-op, showError, no-op, one-argument no-op,
    // loadRoute, no-op, cancelEdit. Each is checked only against the type of the constructor
    // parameter at that position, so moving one may route a view-model call to the wrong move.
    return createPlacedBookingEditViewModel(
        ::EditAsapBookingViewModel,
        SwitchableSimpleRunner(0, booking, screen, "onReady", "onReady()V", 0, 2),
        DataResetHandler(0, booking, screen, "onCreate", "onCreate()V", 0, 0),
        {},
        StringForwarderV(1, booking, screen, "showError", "showError(Ljava/lang/String;)V", 0),
        {},
        { _ -> },
        CardSwitchCallback(1, booking, screen, "loadRoute", "loadRoute()V", 0, 2),
        {},
        NoArgActionU(1, booking, screen, "cancelEdit", "cancelEdit()V", 0),
    )
}

/**
 * A placed booking's edit screen view model (the ASAP via editing, the prebooking confirmation's
 * edit): its constructor [make] takes the same use cases around its nine coordinator moves.
 */
internal fun <A, B, C, D, E, F, G, H, I, T> AppComponent.createPlacedBookingEditViewModel(
    make: (
        Application, ResourceDateFormatter, CancelBookingUseCase, UpdateBookingUseCaseImpl, BookingRouteUseCase,
        SavePlacedBookingFlightInfoUseCase, SavePlacedZenvaVelUseCase, FetchCurrentBookingAddressesUseCase,
        AirportAddressChecker, ConfigurationRepository, FetchCurrentBookingFareUseCase,
        FetchCurrentInMemoryBookingUseCase, CurrentBookingHolder, FareDisplayFormatterImpl, ShortTimeFormatter,
        CurrencyAmountFormatter, A, B, C, D, E, F, G, H, I, ErrorState, PrebookingPaymentAuthorizationUseCase,
        UpdatePaymentMethodUseCase, CurrentBookingLookup,
    ) -> T,
    a: A, b: B, c: C, d: D, e: E, f: F, g: G, h: H, i: I,
): T {
    val app = application()
    // The same repository serves cancel, update, booking load and current-booking lookup.
    val repository = createBookingRepository()
    val current = currentBookingRepositoryProvider.get()
    // This one in-memory reader feeds route, flight info, ZenvaVel, addresses and the view model,
    // so they all read the same state.
    val inMemory = createFetchCurrentInMemoryBookingUseCase()
    // The holder is shared by the flight-info, ZenvaVel and payment-method updates and by the view
    // model.
    val holder = createCurrentBookingHolder()
    val payments = createPaymentRepository()
    // The same checker goes to the flight-info use case's airport lookup and to the view model.
    val airports = AirportAddressChecker()
    // Used directly and also inside the payment-method update, so both paths update bookings the
    // same way.
    val updateBooking = createUpdateBookingUseCase(repository, payments)
    val fares = createFetchFareUseCaseImpl()
    // Authorization gets its own coordinator, built from the context, flow navigator and history
    // coordinator, and runs its work in a FutureScope on the history network source.
    val authorization = PrebookingPaymentAuthorizationUseCaseImpl(
        PrebookingPaymentAuthorizationCoordinatorImpl(contextProvider.get(), createFlowNavigator(), createHistoryCoordinator()),
        FutureScope(createHistoryNetworkDataSource()),
        payments,
    )
    // The arguments must follow make's parameter order. The fixed use cases come before the nine
    // slots, and analytics, authorization, the payment-method update and the lookup come after
    // them.
    return make(
        app,
        ResourceDateFormatter(app),
        CancelBookingUseCase(repository),
        updateBooking,
        BookingRouteUseCase(inMemory, currentFleetsRepositoryProvider.get(), createOfferNetworkDataSource()),
        SavePlacedBookingFlightInfoUseCase(inMemory, holder, FlightInfoValidator(), GetDomainSoltaTroUseCase(airports)),
        SavePlacedZenvaVelUseCase(inMemory, holder),
        FetchCurrentBookingAddressesUseCase(inMemory),
        airports,
        configurationRepositoryProvider.get(),
        FetchCurrentBookingFareUseCase(current, fares),
        inMemory,
        holder,
        AppComponent.createFareDisplayFormatter(this),
        ShortTimeFormatter(),
        CurrencyAmountFormatter(app),
        a, b, c, d, e, f, g, h, i,
        createAnalyticsTracker(),
        authorization,
        UpdatePaymentMethodUseCase(createPaymentFlow(), LoadBookingUseCase(repository), holder, updateBooking),
        CurrentBookingLookup(repository, current),
    )
}
