/*
 * Adapts the shared prebooking edit view model to a booking being edited for immediate pickup. The
 * constructor forwards almost every dependency to EditPrebookingViewModel, often under a different
 * parameter name, and wraps several callbacks in lambdas that fit the base's function types:
 * onEditVia forwards its argument, while onAddVia and dismissAction pass null. Only analytics and
 * asapRepository are kept as properties here. The overrides turn three base hooks into analytics
 * events, give five others empty bodies, derive the cancel button from the base loading stream,
 * and run a booking lookup before the base load.
 */
package app.booking.compose

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.bindings.CardSwitchCallback
import app.booking.callbacks.DataResetHandler
import app.booking.callbacks.NoArgActionU
import app.booking.callbacks.StringForwarderV
import app.booking.current.CurrentBookingHolder
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.bindings.SwitchableSimpleRunner
import app.configuration.ConfigurationRepository
import app.coupon.model.PrimaryButtonModel
import app.currentbooking.CurrentBookingLookup
import app.domain.bookingaddresses.FetchCurrentBookingAddressesUseCase
import app.favourites.CurrencyAmountFormatter
import app.favourites.ResourceDateFormatter
import app.favourites.ShortTimeFormatter
import app.favourites.edit.PendingRideErrorHandler
import app.fare.format.FareDisplayFormatterImpl
import app.fare.usecase.FetchCurrentBookingFareUseCase
import app.booking.address.AirportAddressChecker
import app.booking.pickup.BookingRouteUseCase
import app.payment.usecase.UpdatePaymentMethodUseCase
import app.prebooking.EditPrebookingViewModel
import app.prebooking.payment.PrebookingPaymentAuthorizationUseCase
import app.updatebooking.UpdateBookingUseCaseImpl
import zenvavel.SavePlacedZenvaVelUseCase
import flightinfo2.SavePlacedBookingFlightInfoUseCase
import kotlinx.coroutines.launch
import app.analytics.ErrorState
import app.booking.cancel.CancelBookingUseCase
import analytics.events.CancelRideConfirmSelectedEvent
import analytics.events.CancelRideDialogViewedEvent
import app.ui.common.trackEvent

/**
 * Edit View Model
 */
class EditAsapBookingViewModel(
    application: Application,
    dateFormatter: ResourceDateFormatter,
    cancelBookingUseCase: CancelBookingUseCase,
    updateBookingUseCase: UpdateBookingUseCaseImpl,
    bookingRouteUseCase: BookingRouteUseCase,
    savePlacedBookingFlightInfoUseCase: SavePlacedBookingFlightInfoUseCase,
    savePlacedZenvaVelUseCase: SavePlacedZenvaVelUseCase,
    fetchCurrentBookingAddresses: FetchCurrentBookingAddressesUseCase,
    airportAddressChecker: AirportAddressChecker,
    configurationRepository: ConfigurationRepository,
    fetchCurrentBookingFareUseCase: FetchCurrentBookingFareUseCase,
    fetchCurrentInMemoryBookingUseCase: FetchCurrentInMemoryBookingUseCase,
    currentBookingHolder: CurrentBookingHolder,
    fareDisplayFormatter: FareDisplayFormatterImpl,
    shortTimeFormatter: ShortTimeFormatter,
    currencyAmountFormatter: CurrencyAmountFormatter,
    snackbarProvider: SwitchableSimpleRunner,
    dataResetHandler: DataResetHandler,
    deliveryOrderActionRef: () -> Unit,
    providePickupScreenCallback: StringForwarderV,
    deliveryActionFunction: () -> Unit,
    loadingCoordinator: (String) -> Unit,
    cardSwitchCallback: CardSwitchCallback,
    resultHandler: suspend () -> Unit,
    noArgAction: NoArgActionU,
    private val analytics: ErrorState,
    prebookingPaymentAuthorizationUseCase: PrebookingPaymentAuthorizationUseCase,
    updatePaymentMethodUseCase: UpdatePaymentMethodUseCase,
    private val asapRepository: CurrentBookingLookup
) : EditPrebookingViewModel(
    application = application,
    dateFormatter = dateFormatter,
    cancelBookingUseCase = cancelBookingUseCase,
    bookingPriceUseCase = updateBookingUseCase,
    coverageRepository = bookingRouteUseCase,
    priceRepository = fetchCurrentBookingFareUseCase,
    preBookingRepository = fetchCurrentInMemoryBookingUseCase,
    bookingUpdateUseCase = currentBookingHolder,
    flightInfoUseCase = savePlacedBookingFlightInfoUseCase,
    vehicleSelectionUseCase = savePlacedZenvaVelUseCase,
    addressRepositoryUseCase = fetchCurrentBookingAddresses,
    addressRepository = airportAddressChecker,
    configurationRepository = configurationRepository,
    priceFormatter = fareDisplayFormatter,
    localeProvider = shortTimeFormatter,
    timeFormatter = currencyAmountFormatter,
    onEditDate = { snackbarProvider.invoke() },
    onEditPickup = { dataResetHandler.invoke() },
    onEditDestination = deliveryOrderActionRef,
    onEditVia = { providePickupScreenCallback.invoke(it) },
    onEditFlight = deliveryActionFunction,
    onVehicleSelected = loadingCoordinator,
    onAddVia = { cardSwitchCallback.invoke(null) },
    onCancelBooking = resultHandler,
    dismissAction = { noArgAction.invoke(null) },
    prebookingPaymentAuthorizationUseCase = prebookingPaymentAuthorizationUseCase,
    updatePaymentMethodUseCase = updatePaymentMethodUseCase,
) {

    // map yields a LiveData that recomputes the button model each time the base class's loading
    // value changes; the handler object, built with this view model and 1, serves as the mapping
    // function through a cast.
    override val cancelButton: LiveData<PrimaryButtonModel> =
        loading.map(PendingRideErrorHandler(this, 1) as (Boolean) -> PrimaryButtonModel)

    // The only action of this override is recording CancelRideConfirmSelectedEvent, so every
    // base-class call to hideKeyboard logs that event.
    override fun hideKeyboard() {
        trackEvent(analytics, CancelRideConfirmSelectedEvent)
    }

    // Records CancelRideDialogViewedEvent when the base calls this hook; this override opens no
    // picker itself.
    override fun showDatePicker() {
        trackEvent(analytics, CancelRideDialogViewedEvent)
    }

    // Records the same event as hideKeyboard, so the two hooks cannot be told apart in analytics.
    override fun dismissDialogs() {
        trackEvent(analytics, CancelRideConfirmSelectedEvent)
    }

    // This and the next four overrides have empty bodies, so base-class calls to them do nothing
    // for this screen.
    override fun trackScreenView() {}

    override fun onBookingValidationErrorDialogShown() {}

    override fun trackNoCoverageErrorShown() {}

    override fun showError() {}

    override fun navigateBack() {}

    // Order matters: super.load() is registered with invokeOnCompletion, so it runs only after the
    // lookup coroutine ends, and it also runs if that coroutine fails or is cancelled, for example
    // when viewModelScope is cleared.
    override fun load() {
        viewModelScope.launch {
            // The lookup is called with true; its return value is not used here, only the fact
            // that it has completed.
            asapRepository.lookup(true)
        }.invokeOnCompletion { super.load() }
    }
}
