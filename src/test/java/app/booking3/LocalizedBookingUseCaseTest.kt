package app.booking3

import app.booking.BookingBackend
import app.booking.domain.BookingStatus2
import app.result.Result
import backend.BookingArea
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Booking a ride now: the chosen offer is requested, then confirmed, and stays the current booking. */
class LocalizedBookingUseCaseTest {
    private val app = BookingBackend()

    @After
    fun stop() = app.stop()

    @Test
    fun aRequestedBookingIsConfirmedAndKeptAsTheCurrentOne() = runBlocking {
        app.startBooking()
        assertTrue(app.chooseOffer() is domain.result.Result.Success)
        val booking = (app.store.currentState() as Result.Success).data

        val confirmed = app.requestAndConfirm(booking) as Result.Success

        val server = app.backend.area<BookingArea>().bookings[booking.id]!!
        assertEquals("NEW", server["status"].asString)
        assertEquals(booking.offer?.id, server["offerId"].asString)
        val current = (app.store.currentState() as Result.Success).data
        assertEquals(booking.id, current.id)
        assertEquals(BookingStatus2.ASSIGNING_DRIVER, current.status)
        assertEquals(current, confirmed.data)
    }

    @Test
    fun aBookingNotYetRequestedIsNotConfirmed() = runBlocking {
        app.startBooking()
        val confirmation = LocalizedBookingUseCase(app.inMemory, app.repository, app.holder).confirmBooking()
        assertEquals("Unable to confirm booking", (confirmation as Result.Error).error?.message)
        assertTrue(app.backend.area<BookingArea>().bookings.isEmpty())
    }
}
