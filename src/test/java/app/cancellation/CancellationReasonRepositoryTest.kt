/*
 * Sends cancellation reasons through CancellationReasonRepository, built on the backend's
 * CancellationApi client. A reason is sent only after the booking has been placed and then
 * cancelled through CancelBookingUseCase. The server stores the reason type and the comment for
 * each booking id. An id the server does not know comes back as a failure carrying the server's
 * error code.
 */
package app.cancellation

import app.booking.BookingBackend
import app.booking.cancel.CancelBookingUseCase
import app.result.Outcome
import backend.BookingArea
import cancellation.CancellationReason
import cancellation.CancellationReasonType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** Cancelling a booking with a reason: the listed reason or the passenger's own words reach the server. */
class CancellationReasonRepositoryTest {
    private val app = BookingBackend()
    /**
     * The repository talks to the backend only through the API client, so the server's responses
     * decide each outcome.
     */
    private val reasons = CancellationReasonRepository(app.client(CancellationApi::class.java))

    @After
    fun stop() = app.stop()

    @Test
    fun theReasonOfACancelledBookingIsSent() = runBlocking {
        val id = app.placeBooking().id!!
        // The booking is cancelled first, and Outcome.Empty marks that the cancel succeeded.
        assertEquals(Outcome.Empty, CancelBookingUseCase(app.repository).cancel(id))

        val sent = reasons.sendCancellationReason(id, CancellationReason(CancellationReasonType.OTHER, "Plans changed"))

        assertEquals(Outcome.Empty, sent)
        val stored = app.backend.area<BookingArea>().cancellationReasons[id]!!
        assertEquals("OTHER", stored["cancellationReason"].asString)
        assertEquals("Plans changed", stored["comment"].asString)
    }

    @Test
    fun aReasonForAnUnknownBookingFailsWithTheServersError() = runBlocking {
        // The comment is null here, and the server rejects the request with NOT_FOUND because it
        // knows no booking with this id.
        val sent = reasons.sendCancellationReason("booking-0", CancellationReason(CancellationReasonType.WAIT_TIME, null))
        assertEquals("NOT_FOUND", (sent as Outcome.Failure).error?.code)
    }
}
