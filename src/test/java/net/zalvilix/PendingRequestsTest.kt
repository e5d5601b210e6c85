/*
 * Cancels a booking placed on the in-process backend, then submits a reason for it through
 * PendingRequests built on the network API. The test checks two things: the submit call's
 * Outcome.Empty, and what the backend's booking area recorded under that booking id. The
 * cancellation runs first, so the reason is sent for a booking that is already cancelled.
 */
package net.zalvilix

import app.booking.BookingBackend
import app.booking.cancel.CancelBookingUseCase
import app.cancellation.CancellationApi
import app.network.NetworkApi
import app.result.Outcome
import backend.BookingArea
import cancellation.CancellationReason
import cancellation.CancellationReasonType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The cancellation screens' submitter, as the graph builds it on the network API: the chosen reason reaches the server. */
class PendingRequestsTest {
    private val app = BookingBackend()

    @After
    fun stop() = app.stop()

    @Test
    fun theReasonChosenForACancelledBookingIsSent() = runBlocking {
        val submitter = PendingRequests(NetworkApi(app.client(CancellationApi::class.java)))
        val id = app.placeBooking().id!!
        CancelBookingUseCase(app.repository).cancel(id)

        assertEquals(Outcome.Empty, submitter.addSuspend(id, CancellationReason(CancellationReasonType.WAIT_TIME, null)))

        // The recorded reason is read back as a JSON object keyed by field name. The enum's name,
        // WAIT_TIME, is what the cancellationReason field is expected to hold.
        assertEquals("WAIT_TIME", app.backend.area<BookingArea>().cancellationReasons[id]!!["cancellationReason"].asString)
    }
}
