/*
 * Places a booking on a fresh backend, moves it through server statuses and refreshes the
 * in-memory current booking until it reaches the expected stage. It then builds the cancellation
 * view model, lets it load one item per reason type, clicks one and submits it. The test checks
 * the reason the backend's BookingArea stored and the Firebase events named after the stage. The
 * view model's work is posted to the main looper, so waitFor idles the looper between checks.
 */
package app.booking.cancellationreasons

import analytics.AnalyticsDataSource
import android.os.Looper
import app.booking.BookingBackend
import app.booking.domain.BookingStatus2
import app.cancellation.CancellationApi
import app.currentbooking.FetchAndUpdateCurrentBookingAsyncUseCase
import app.network.NetworkApi
import app.result.Result
import app.support.RideSupportConfig
import backend.BookingArea
import cancellation.CancellationReasonType
import com.google.firebase.analytics.FirebaseAnalytics
import domain.usecase.analytics.Analytics
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import net.zalvilix.PendingRequests
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Cancelling a ride under way from the driver details: the reason is recorded under the ride's stage. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CancellationReasonListViewModelTest {
    private val app = BookingBackend()
    private val firebase = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
    /**
     * Counts calls to the close callback; submit waits for exactly 1, so each test builds only one
     * view model.
     */
    private var closed = 0

    @After
    fun stop() = app.stop()

    /**
     * Polls [done] for up to 20 seconds, idling the main looper and sleeping 20 ms each turn; past
     * the deadline, check throws IllegalStateException("timed out").
     */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A ride placed and moved on the server to [statuses], its current booking at [stage]. */
    private fun rideAt(stage: BookingStatus2, vararg statuses: String): String = runBlocking {
        val id = app.placeBooking().id!!
        // Statuses are applied in the order given: "ASSIGN", "ENROUTE" leaves the server booking
        // at ENROUTE, which the first test expects to read back as PICKING_UP.
        statuses.forEach { app.backend.area<BookingArea>().advance(id, it) }
        // lookup(true) reloads the booking from the server into app.store without waiting, so the
        // next line polls the store every 10 ms and throws TimeoutCancellationException after 5
        // seconds if the stage never appears.
        FetchAndUpdateCurrentBookingAsyncUseCase(app.repository, app.store).lookup(true)
        withTimeout(5_000) { while ((app.store.currentState() as Result.Success).data.status != stage) delay(10) }
        id
    }

    private fun submit(id: String, type: CancellationReasonType): CancellationReasonListViewModel {
        val viewModel = CancellationReasonListViewModel(RuntimeEnvironment.getApplication(), { closed++ }, RideSupportConfig(), {},
            app.inMemory, Analytics(AnalyticsDataSource(firebase)), PendingRequests(NetworkApi(app.client(CancellationApi::class.java))))
        // The reference must be set before onResume and onStart, which load the reasons for it.
        viewModel.bookingReference = id
        viewModel.onResume()
        viewModel.onStart()
        // The list is complete when it holds one item for each CancellationReasonType value.
        waitFor { viewModel.reasonItems.value?.size == CancellationReasonType.values().size }
        viewModel.reasonItems.value!!.first { it.selection == type }.let { it.onClick(it.selection!!) }
        // reasonListMapped is observed so that LiveData has an active observer and sets its value
        // before its onClick sends the reason.
        viewModel.reasonListMapped.observeForever {}
        viewModel.reasonListMapped.value!!.onClick()
        waitFor { closed == 1 }
        return viewModel
    }

    @Test
    fun aReasonGivenWhileTheDriverComesIsSentAndRecordedAsPickingUp() {
        val id = rideAt(BookingStatus2.PICKING_UP, "ASSIGN", "ENROUTE")

        submit(id, CancellationReasonType.WAIT_TIME)

        // The backend stores the submitted reason under the booking id.
        assertEquals("WAIT_TIME", app.backend.area<BookingArea>().cancellationReasons[id]!!["cancellationReason"].asString)
        assertTrue(firebase.loggedEvents.any { it.name == "picking_up" })
        // last picks the newest event with this name, so earlier events cannot match.
        assertEquals("WAIT_TIME", firebase.loggedEvents.last { it.name == "picking_up_with_reason" }.params.getString("reason"))
    }

    @Test
    fun aReasonGivenOnTheWayToTheDestinationIsRecordedAsDroppingOff() {
        val id = rideAt(BookingStatus2.DROPPING_OFF, "ASSIGN", "ENROUTE", "ARRIVED", "DROPPINGOFF")

        submit(id, CancellationReasonType.BOOKING_CHANGE)

        assertEquals("BOOKING_CHANGE", firebase.loggedEvents.last { it.name == "dropping_off_with_reason" }.params.getString("reason"))
        assertTrue(firebase.loggedEvents.any { it.name == "dropping_off" })
    }
}
