/*
 * Checks that the latest allowed booking date depends on the payment method of the booking held in
 * the app's store, and that a card-paid prebooking reaches the backend replacement as a scheduled,
 * waiting booking. Each test saves a started booking with its payment method first and only then
 * calls getMaxDate, since the use case reads the method through
 * FetchCurrentBookingPaymentMethodUseCase.
 */
package booking3

import app.booking.BookingBackend
import app.booking.domain.BookingStatus2
import app.parcel.DomainCash
import app.parcel.DomainGooglePay
import app.result.Result
import backend.BookingArea
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import paymentmethod.fallback.FetchCurrentBookingPaymentMethodUseCase
import java.time.ZonedDateTime

/** Booking for later: the latest date the payment method allows, and a prebooking placed before it. */
class GetMaxBookingDateUseCaseTest {
    private val app = BookingBackend()
    private val maxDate = GetMaxBookingDateUseCase(FetchCurrentBookingPaymentMethodUseCase(app.inMemory))

    @After
    fun stop() = app.stop()

    @Test
    fun aCardPaidPrebookingIsPlacedWithinThirtyDays() = runBlocking {
        app.startBooking().also { it.paymentMethod = DomainGooglePay(); app.store.save(it) }
        // The cast throws if the use case answers with anything but Success, and the !! requires a
        // date for a card.
        val latest = (maxDate.getMaxDate() as Result.Success).data!!
        // Each side reads now() again, so a limit of thirty days lands strictly between 29 and 31
        // days from now.
        assertTrue(latest.isAfter(ZonedDateTime.now().plusDays(29)) && latest.isBefore(ZonedDateTime.now().plusDays(31)))

        // Nanoseconds are cut so the pickup compares with the stored pickup time in whole seconds.
        val pickup = ZonedDateTime.now().plusDays(2).withNano(0)
        val booking = app.placeBooking { pickupTime = pickup }

        assertEquals(BookingStatus2.UPCOMING_BOOKING, booking.status)
        assertEquals(pickup.toInstant(), booking.pickupTime?.toInstant())
        // The server's bookings are keyed by the booking's id; the !! fails the test if the server
        // never received it.
        val server = app.backend.area<BookingArea>().bookings[booking.id]!!
        assertEquals("PREBOOKING", server["scheduleType"].asString)
        assertEquals("WAIT", server["status"].asString)
    }

    @Test
    fun cashHasNoLatestDate() = runBlocking {
        app.startBooking().also { it.paymentMethod = DomainCash(); app.store.save(it) }
        // Success holding null data means cash sets no latest date.
        assertNull((maxDate.getMaxDate() as Result.Success).data)
    }
}
