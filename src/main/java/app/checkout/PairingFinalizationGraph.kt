package app.checkout

import app.booking.offer.createCreateBookingUseCase
import app.booking.offer.createFetchFareUseCaseImpl
import app.fare.usecase.FetchCurrentBookingFareUseCase
import app.domain.bookingaddresses.FetchCurrentBookingAddressesUseCase
import app.booking.network.BookingApi
import app.booking.network.ManageBookingNetworkDataSource
import app.booking.network.PairingCreateBookingNetworkDataSource
import app.booking.network.UpdateBookingNetworkDataSource
import app.booking4.BookingRepository
import app.core.ApiClient
import app.injection.AppComponent
import app.tormetor.ElnoViaNetworkDataSource
import modules.VehicleProviders
import paymentmethod.fallback.FetchCurrentBookingPaymentMethodUseCase

/**
 * The pairing checkout's view model as RideFlowModule's provideRideUseCase makes it, on the graph's
 * booking in memory, backend and payments; the pairing coordinator's moves are handed in by the
 * screen that opens the checkout: [goToDestination], [goToPaymentSelector],
 * [goToPaymentAuthorization] (the client secret, then the booking's payment method),
 * [onBookingConfirmed] and [onDismissFinalization].
 */
fun AppComponent.createPairingFinalizationViewModel(
    goToDestination: () -> Unit,
    goToPaymentSelector: () -> Unit,
    goToPaymentAuthorization: (String, String) -> Unit,
    onBookingConfirmed: suspend () -> Unit,
    onDismissFinalization: suspend () -> Unit,
): PairingFinalizationViewModelImpl {
    val inMemory = createFetchCurrentInMemoryBookingUseCase()
    return PairingFinalizationViewModelImpl(
        application(),
        inMemory,
        FetchCurrentBookingAddressesUseCase(inMemory),
        createAnalyticsTracker(),
        FetchCurrentBookingFareUseCase(currentBookingRepositoryProvider.get(), createFetchFareUseCaseImpl()),
        AppComponent.createFareDisplayFormatter(this),
        goToDestination,
        FetchCurrentBookingPaymentMethodUseCase(inMemory),
        AppComponent.createBookingCache(this),
        goToPaymentSelector,
        createCreateBookingUseCase(createPairingBookingRepository(), createPaymentRepository(), createPaymentFlow()),
        VehicleProviders.provideVehicleRepository(bookingSetupModule, createPaymentFlow()),
        configurationRepositoryProvider.get(),
        goToPaymentAuthorization,
        onBookingConfirmed,
        onDismissFinalization,
        onDismissFinalization,
    )
}

/**
 * The bookings a paired trip is placed through, as `provideCurrentBookingRepository`
 * builds them: requests and confirmations go to the backend's paired-booking paths.
 */
fun AppComponent.createPairingBookingRepository(): BookingRepository {
    val bookings = ApiClient(BookingApi::class.java, authenticatedRetrofitBuilderProvider.get())
    return BookingRepository(
        PairingCreateBookingNetworkDataSource(bookings),
        UpdateBookingNetworkDataSource(bookings),
        ManageBookingNetworkDataSource(bookings),
        ElnoViaNetworkDataSource(ApiClient(app.tormetor.BookingApi::class.java, authenticatedRetrofitBuilderProvider.get())),
        currentBookingRepositoryProvider.get(),
    )
}
