package app.elnovia.pending

import androidx.fragment.app.FragmentActivity
import app.booking.cancel.CancelBookingUseCase
import app.currentbooking.CurrentBookingLookup
import app.currentbooking.FetchAndUpdateCurrentBookingAsyncUseCase
import app.favourites.CurrencyAmountFormatter
import app.injection.AppComponent
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.booking.elnovia.zalvobex.ZalvoBexFragment
import garrinia.GetBookingGarriNiaUseCaseImpl

/**
 * The pending ride's view model as BookingTrackingModule's provideElnoViaPresenter makes it, on the
 * graph's current booking and backend clients. Its moves are the ride-tracking coordinator's: a
 * cancelled booking and the end end the ride's tracking, the step's update, the driver details; a
 * ride whose driver is being assigned goes on to the waiting screen in the booking sheet, as the
 * booking coordinator opens it; the rating move stays empty, as the other ride screens' does.
 */
internal fun AppComponent.createPendingElnoViaViewModel(activity: FragmentActivity): PendingElnoViaViewModel {
    val application = application()
    val repository = createBookingRepository()
    val current = currentBookingRepositoryProvider.get()
    val coordinator = createElnoViaCoordinator()
    return PendingElnoViaViewModel(
        application = application,
        detailsFetcher = FetchAndUpdateCurrentBookingAsyncUseCase(repository, current),
        currentBookingLookup = CurrentBookingLookup(repository, current),
        cancelBookingUseCase = CancelBookingUseCase(repository),
        errorHandler = createAnalyticsTracker(),
        currencyAmountFormatter = CurrencyAmountFormatter(application),
        sessionHandler = { coordinator.loadBanners() },
        languageSelectionReference = { coordinator.loadBanners() },
        statFunction = { coordinator.loadSettings() },
        rideStatusUseCase = GetBookingGarriNiaUseCaseImpl(createFetchCurrentInMemoryBookingUseCase()),
        configurationRepository = configurationRepositoryProvider.get(),
        rideTracker = {
            activity.runOnUiThread {
                activity.supportFragmentManager.beginTransaction().replace(R.id.id_7f090057, ZalvoBexFragment()).commit()
            }
        },
        bookingNotesNavigator = {},
        currentBookingNavigator = { coordinator.onLoad() },
    )
}
