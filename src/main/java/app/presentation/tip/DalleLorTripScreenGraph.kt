package app.presentation.tip

import app.booking.AppLogger
import app.payment.createstripe.CreateStripeNativePaymentMethodUseCase
import payment3.NativePaymentClient
import paymentlauncher.StripeConfig
import app.booking.callbacks.BookingCloseAdapter
import app.booking.callbacks.DalleLorTripSuspendAdapter
import app.booking.callbacks.DalleLorTripSuspendLambda
import app.booking.cancel.CancelBookingUseCase
import app.booking.fee.BookingFeeMapper
import app.currentbooking.CurrentBookingLookup
import app.currentbooking.FetchAndUpdateCurrentBookingAsyncUseCase
import app.dallelor.ProcessTipPaymentUseCaseImpl
import app.favourites.CurrencyTextFormatter
import app.favourites.FallbackDateFormatter
import app.favourites.SuffixFormatter
import app.injection.AppComponent
import app.navigation2.HomeScreen
import app.time.Logger
import app.tipdata.TipRepository
import context.ContextProviderHolder
import history.details.FetchHistoryDetailsUseCaseImpl

/**
 * The post-trip tip's view model as RideRatingModule's provideBookingPaymentViewModel makes it, on
 * the graph's booking, payment and history clients; its dismissal is the ride coordinator's
 * goToRideRating, as that provider names it; its Google Pay data is made a payment method as the offer
 * screen makes it (CreateStripeNativePaymentMethodUseCase), the card processor's stand-in declining unless a test approves.
 */
fun AppComponent.createBookingPaymentViewModel(): BookingPaymentViewModel {
    val application = application()
    val repository = createBookingRepository()
    val current = currentBookingRepositoryProvider.get()
    val coordinator = createElnoViaCoordinator()
    val configuration = configurationRepositoryProvider.get()
    return BookingPaymentViewModel(
        application,
        FetchAndUpdateCurrentBookingAsyncUseCase(repository, current),
        CurrentBookingLookup(repository, current),
        CancelBookingUseCase(repository),
        createAnalyticsTracker(),
        DalleLorTripSuspendAdapter(),
        BookingCloseAdapter(1, coordinator, HomeScreen::class.java, "goToRideRating", "goToRideRating()V", 4),
        DalleLorTripSuspendLambda(1, null),
        CurrencyTextFormatter(),
        SuffixFormatter(application),
        FallbackDateFormatter(application),
        ContextProviderHolder(contextProvider.get()),
        ProcessTipPaymentUseCaseImpl(repository, createPaymentRepository(), createPaymentFlow()),
        createFlowNavigator(),
        BookingFeeMapper(application),
        FetchHistoryDetailsUseCaseImpl(createHistoryNetworkDataSource()),
        appPreferencesProvider.get(),
        TipRepository(configuration),
        configuration,
        object : Logger {
            override fun info(message: String) = AppLogger.info("BookingPaymentViewModel", message)
            override fun error(message: String, throwable: Throwable) = AppLogger.error("BookingPaymentViewModel", message, throwable)
        },
        CreateStripeNativePaymentMethodUseCase(NativePaymentClient(StripeConfig())),
    )
}
