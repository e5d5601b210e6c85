/*
 * Submits a cancellation reason for a booking that the test first places and cancels through a
 * BookingBackend. A stub reason source offers one reason for each CancellationReasonType. The view
 * model is started, its reason list awaited, WAIT_TIME selected and the submit item clicked. The
 * test then checks the reason stored on the backend for that booking, the last matching Firebase
 * event, and that the other-reason callback was never called. waitFor idles the main looper
 * between polls, so posted work runs.
 */
package app.history.cancellation

import android.os.Looper
import analytics.AnalyticsDataSource
import app.booking.BookingBackend
import app.booking.cancel.CancelBookingUseCase
import app.cancellation.CancellationApi
import app.cancelreason.ReasonSource
import app.network.NetworkApi
import app.result.Result
import app.result.SuccessResult
import backend.BookingArea
import cancellation.CancellationReason
import cancellation.CancellationReasonType
import com.google.firebase.analytics.FirebaseAnalytics
import domain.usecase.analytics.Analytics
import kotlinx.coroutines.runBlocking
import net.zalvilix.PendingRequests
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The history's cancellation reason sheet: a chosen reason is tracked, sent for the booking, and the sheet leaves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CancellationReasonListViewModelTest {
    private val app = BookingBackend()

    @After
    fun stop() = app.stop()

    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aChosenReasonIsTrackedSentForTheBookingAndTheSheetCloses() {
        val application = RuntimeEnvironment.getApplication()
        // The booking is cancelled before the sheet opens, so the reason is sent for a booking
        // that is already cancelled.
        val id = runBlocking { app.placeBooking().id!!.also { CancelBookingUseCase(app.repository).cancel(it) } }
        val reasons = object : ReasonSource {
            override suspend fun getReasons(): Result<List<CancellationReason>> =
                SuccessResult(CancellationReasonType.values().map { CancellationReason(it, null) })
        }
        var closed = 0
        val other = mutableListOf<String?>()
        val firebase = FirebaseAnalytics.getInstance(application)
        val viewModel = CancellationReasonListViewModel(application, { closed++ }, { other += it }, reasons,
            Analytics(AnalyticsDataSource(firebase)), PendingRequests(NetworkApi(app.client(CancellationApi::class.java))))
        viewModel.bookingReference = id

        viewModel.onStart()
        waitFor { viewModel.reasonItems.value?.size == 4 }
        // Each item's onClick is called with that item's own selection, which marks it as chosen.
        viewModel.reasonItems.value!!.first { it.selection == CancellationReasonType.WAIT_TIME }.let { it.onClick(it.selection!!) }
        // An observer is attached so this derived LiveData holds a value before it is read.
        viewModel.reasonListMapped.observeForever {}
        viewModel.reasonListMapped.value!!.onClick()
        waitFor { closed == 1 }

        // The reason is stored under the booking id that was set on the view model.
        assertEquals("WAIT_TIME", app.backend.area<BookingArea>().cancellationReasons[id]!!["cancellationReason"].asString)
        val submitted = firebase.loggedEvents.last { it.name == "cancellation_option_submitted" }
        assertEquals("WAIT_TIME", submitted.params.getString("reason"))
        // An empty list means the callback for a custom reason never fired.
        assertEquals(emptyList<String?>(), other)
    }
}
