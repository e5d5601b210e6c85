package app.drivernotfound

import app.booking.cancel.CancelBookingUseCase
import app.currentbooking.CurrentBookingLookup
import app.currentbooking.FetchAndUpdateCurrentBookingAsyncUseCase
import app.favourites.CurrencyAmountFormatter
import app.injection.AppComponent
import app.navigation6.DateTimePicker
import booking3.GetMaxBookingDateUseCase
import paymentmethod.fallback.FetchCurrentBookingPaymentMethodUseCase

/**
 * The driver-not-found screen's view model on the graph's current booking and backend clients. Its
 * moves are the ride-tracking coordinator's, as the waiting screen's are: the end of the ride's
 * tracking, the step's update and the cancellation reasons; a rescheduled ride goes on
 * to no screen.
 */
fun AppComponent.createDriverNotFoundViewModel(): DriverNotFoundViewModel {
    val application = application()
    val repository = createBookingRepository()
    val current = currentBookingRepositoryProvider.get()
    val coordinator = createElnoViaCoordinator()
    val pickers = DateTimePicker(contextProvider.get())
    return DriverNotFoundViewModel(
        application,
        createCurrentBookingHolder(),
        GetMaxBookingDateUseCase(FetchCurrentBookingPaymentMethodUseCase(createFetchCurrentInMemoryBookingUseCase())),
        pickers,
        pickers,
        createAnalyticsTracker(),
        { coordinator.loadBanners() },
        { coordinator.loadSettings() },
        FetchAndUpdateCurrentBookingAsyncUseCase(repository, current),
        CurrentBookingLookup(repository, current),
        CancelBookingUseCase(repository),
        { bookingId -> coordinator.openLink(bookingId) },
        CurrencyAmountFormatter(application),
        {},
        configurationRepositoryProvider.get(),
    )
}
