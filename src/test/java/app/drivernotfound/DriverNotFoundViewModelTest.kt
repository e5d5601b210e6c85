/*
 * Builds the view model over a fresh BookingBackend, with real use cases, pickers on a Robolectric
 * activity, and callbacks that do nothing. The test saves a placed booking whose waiting-screen
 * config carries the dispatcher's title, subtitles and the DISPATCH_CANCELLED code. It then
 * refreshes and waits for the screen state to show them. The After step stops the view model's
 * polling before it stops the backend.
 */
package app.drivernotfound

import analytics.AnalyticsDataSource
import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import app.booking.BookingBackend
import app.booking.cancel.CancelBookingUseCase
import app.booking.domain.PassengerAppWaitingScreenConfig2
import app.booking.domain.WaitingScreenCode
import app.booking.offer.waitFor
import app.currentbooking.CurrentBookingLookup
import app.currentbooking.FetchAndUpdateCurrentBookingAsyncUseCase
import app.favourites.CurrencyAmountFormatter
import app.navigation6.DateTimePicker
import booking3.GetMaxBookingDateUseCase
import com.google.firebase.analytics.FirebaseAnalytics
import domain.usecase.analytics.Analytics
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import paymentmethod.fallback.FetchCurrentBookingPaymentMethodUseCase

/**
 * No driver was found for the ride: the screen shows the dispatcher's texts in place of its own
 * (rescheduling is followed from the app's start in ElnoViaCoordinatorImplTest).
 */
@RunWith(RobolectricTestRunner::class)
class DriverNotFoundViewModelTest {
    private val app = BookingBackend()
    private val application = RuntimeEnvironment.getApplication() as Application
    /**
     * The activity is a real AppCompatActivity that Robolectric has set up, on which the screens
     * and both date pickers are built.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val screens = app.screens(application, activity)
    private val viewModel = DriverNotFoundViewModel(
        application,
        app.holder,
        GetMaxBookingDateUseCase(FetchCurrentBookingPaymentMethodUseCase(app.inMemory)),
        DateTimePicker(screens),
        DateTimePicker(screens),
        Analytics(AnalyticsDataSource(FirebaseAnalytics.getInstance(application))),
        {}, {},
        FetchAndUpdateCurrentBookingAsyncUseCase(app.repository, app.store),
        CurrentBookingLookup(app.repository, app.store),
        CancelBookingUseCase(app.repository),
        {},
        CurrencyAmountFormatter(application),
        {},
        app.configuration(application),
    )

    @After
    fun stop() {
        // Cancelling first keeps the view model's polling loop from running on past the test.
        viewModel.cancelPolling()
        app.stop()
    }

    @Test
    fun aCancelledDispatchShowsTheDispatchersTexts() {
        // placeBooking suspends, so runBlocking is used to wait for the placed booking.
        val placed = runBlocking { app.placeBooking() }
        // copy keeps the placed booking's id and fields and only swaps in the waiting-screen
        // config, with pre-booking turned off.
        app.store.save(placed.copy(passengerAppWaitingScreenConfig = PassengerAppWaitingScreenConfig2(
            "No driver found", listOf("Nobody took the ride", "Book it again"), WaitingScreenCode.DISPATCH_CANCELLED, allowPreBooking = false)))

        viewModel.refresh()
        // refresh updates the state asynchronously, so waitFor polls until the dispatcher's title
        // is shown.
        waitFor { viewModel.screenState.value.title == "No driver found" }
        assertEquals(listOf("Nobody took the ride", "Book it again"), viewModel.screenState.value.subtitles)
        // The pre-booking flag comes from the saved config.
        assertFalse(viewModel.screenState.value.allowPreBooking)
    }
}
