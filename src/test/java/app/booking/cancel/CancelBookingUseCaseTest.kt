package app.booking.cancel

import app.booking.BookingBackend
import app.result.Outcome
import backend.BookingArea
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** Booking a ride and cancelling it, through the booking repository and the cancel use case. */
class CancelBookingUseCaseTest {
    private val app = BookingBackend()

    @After
    fun stop() = app.stop()

    @Test
    fun aPlacedBookingIsCancelledOnTheServer() = runBlocking {
        val bookingId = app.placeBooking().id!!

        val outcome = CancelBookingUseCase(app.repository).cancel(bookingId)

        assertEquals(Outcome.Empty, outcome)
        assertEquals("CUSTOMER_CANCELLED", app.backend.area<BookingArea>().bookings[bookingId]!!["status"].asString)
    }

    @Test
    fun aFailedCancelCarriesTheServersError() = runBlocking {
        val bookingId = app.placeBooking().id!!
        val cancel = CancelBookingUseCase(app.repository)
        cancel(bookingId)

        // A second cancel is refused with a message for the passenger.
        val again = cancel(bookingId) as Outcome.Failure
        assertEquals("CONFLICT", again.error?.code)
        assertEquals("Booking can no longer be cancelled", again.error?.displayMessage)

        // Another passenger's booking is not found for them.
        val other = CancelBookingUseCase(BookingBackend("ben", app.backend).repository).cancel(bookingId) as Outcome.Failure
        assertEquals("NOT_FOUND", other.error?.code)
    }
}
