/*
 * Tests LocalizedBookingUseCase.confirmBooking on a booking that has been started but never sent.
 * Confirming fails with an error message, and nothing reaches the backend.
 */
package app.booking3

import app.booking.BookingBackend
import app.result.Result
import backend.BookingArea
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Confirming the current booking: only a booking the server has taken is confirmed. */
class LocalizedBookingUseCaseTest {
    private val app = BookingBackend()

    @After
    fun stop() = app.stop()

    @Test
    fun aBookingNotYetRequestedIsNotConfirmed() = runBlocking {
        app.startBooking()
        // app.startBooking() creates the booking but sends nothing, so confirmation has no server
        // booking to read.
        val confirmation = LocalizedBookingUseCase(app.inMemory, app.repository, app.holder).confirmBooking()
        assertEquals("Unable to confirm booking", (confirmation as Result.Error).error?.message)
        assertTrue(app.backend.area<BookingArea>().bookings.isEmpty())
    }
}
