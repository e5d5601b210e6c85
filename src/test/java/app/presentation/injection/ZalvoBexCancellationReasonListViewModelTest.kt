/*
 * Runs the cancellation-reason view model on Robolectric against an in-process BookingBackend,
 * reached through the app's real network client. Lambdas count sheet closes and collect the
 * bookings sent to the custom-reason path. Each test places a booking and sets it as the view
 * model's reference. choose() then starts the view model, waits for the full reason list, picks
 * one and submits it. The assertions read the backend's stored reasons and the logged analytics.
 */
package app.presentation.injection

import analytics.AnalyticsDataSource
import android.os.Looper
import app.booking.BookingBackend
import app.booking.cancel.CancelBookingUseCase
import app.cancellation.CancellationApi
import app.network.NetworkApi
import app.support.RideSupportConfig
import backend.BookingArea
import cancellation.CancellationReasonType
import com.google.firebase.analytics.FirebaseAnalytics
import domain.usecase.analytics.Analytics
import kotlinx.coroutines.runBlocking
import net.zalvilix.PendingRequests
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Cancelling a ride while its driver is assigned: the sheet lists the ride's reasons and sends the chosen one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZalvoBexCancellationReasonListViewModelTest {
    private val app = BookingBackend()
    private val application = RuntimeEnvironment.getApplication()
    private val firebase = FirebaseAnalytics.getInstance(application)
    private var closed = 0
    private val custom = mutableListOf<String?>()
    private val viewModel = ZalvoBexCancellationReasonListViewModel(application, { closed++ }, { custom += it },
        RideSupportConfig(), Analytics(AnalyticsDataSource(firebase)),
        PendingRequests(NetworkApi(app.client(CancellationApi::class.java))))

    @After
    fun stop() = app.stop()

    /**
     * Polls for up to 20 seconds, idling the main looper each round so posted LiveData updates and
     * callbacks run, and fails with "timed out" past the deadline.
     */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun choose(type: CancellationReasonType) {
        viewModel.onStart()
        // The list is ready once it holds one item per CancellationReasonType value.
        waitFor { viewModel.reasonItems.value?.size == CancellationReasonType.values().size }
        viewModel.reasonItems.value!!.first { it.selection == type }.let { it.onClick(it.selection!!) }
        // Observing before reading keeps the mapped LiveData active, so its value reflects the
        // selection just made.
        viewModel.reasonListMapped.observeForever {}
        viewModel.reasonListMapped.value!!.onClick()
    }

    @Test
    fun theChosenReasonIsSentForTheRideAndTheSheetCloses() {
        // The booking is cancelled first, so the reason is sent for a ride that is already
        // cancelled.
        val id = runBlocking { app.placeBooking().id!!.also { CancelBookingUseCase(app.repository).cancel(it) } }
        viewModel.bookingReference = id

        choose(CancellationReasonType.BOOKING_CHANGE)
        waitFor { closed == 1 }

        assertEquals("BOOKING_CHANGE", app.backend.area<BookingArea>().cancellationReasons[id]!!["cancellationReason"].asString)
        assertEquals("BOOKING_CHANGE", firebase.loggedEvents.last { it.name == "submit_reason" }.params.getString("reason"))
        assertEquals(emptyList<String?>(), custom)
    }

    @Test
    fun otherOpensTheCustomReasonForTheRideAndSendsNothing() {
        val id = runBlocking { app.placeBooking().id!! }
        viewModel.bookingReference = id

        choose(CancellationReasonType.OTHER)
        // An absence cannot be waited for, so one idle pass lets posted work run before the test
        // checks that nothing was sent.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<String?>(id), custom)
        assertEquals(0, closed)
        assertNull(app.backend.area<BookingArea>().cancellationReasons[id])
    }
}
