package app.bookingdate

import app.booking.current.CurrentBookingHolder
import app.booking.current2.FetchCurrentInMemoryBookingUseCaseImpl
import app.booking.domain.Booking2
import app.booking2.InMemoryBookingRepository
import app.bookingdate2.GetBookingDateUseCaseImpl
import app.result.Outcome
import app.result.Result
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Choosing the pickup date and time of the booking being made, and reading it back. */
class SaveBookingDateUseCaseTest {

    @Test
    fun theChosenDateIsTheBookingsPickupTime() = runBlocking {
        val store = InMemoryBookingRepository().apply { process(Booking2()) }
        val current = FetchCurrentInMemoryBookingUseCaseImpl(store)
        val date = ZonedDateTime.parse("2030-05-04T09:30:00Z")

        assertEquals(Outcome.Empty, SaveNotPlacedBookingDateUseCase(current, CurrentBookingHolder(store)).save(date))

        assertEquals(Result.SuccessResult(date), GetBookingDateUseCaseImpl(current).getPickupTime())
        // The booking is not placed yet, so the placed booking's use case changes nothing.
        assertEquals(Outcome.Failure(null), SavePlacedBookingDateUseCase(current, CurrentBookingHolder(store)).save(date.plusDays(1)))
        assertEquals(Result.SuccessResult(date), GetBookingDateUseCaseImpl(current).getPickupTime())
    }
}
