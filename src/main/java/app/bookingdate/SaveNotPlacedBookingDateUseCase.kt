/*
 * Sets the pickup time on the in-memory booking while it is not yet placed, then saves that
 * booking through the current booking holder.
 */
package app.bookingdate

import app.booking.state.BookingState
import app.booking.current.CurrentBookingHolder
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import java.time.ZonedDateTime
import app.result.Outcome

class SaveNotPlacedBookingDateUseCase(
    private val bookingApi: FetchCurrentInMemoryBookingUseCase,
    private val dateSender: CurrentBookingHolder
) : SaveBookingDateUseCase {

    override suspend fun save(bookingDate: ZonedDateTime?): Outcome {
        // Any other booking state, or none, yields Failure(null) and nothing is saved.
        val notPlacedUIBooking = bookingApi.getCurrentBookingFromMemory() as? BookingState.NotPlaced
            ?: return Outcome.Failure(null)

        // apply sets pickupTime on the object domainBooking returns and hands that same object on.
        val notPlacedUIBookingWithDate = notPlacedUIBooking.domainBooking.apply {
            this.pickupTime = bookingDate
        }

        return dateSender.saveAnyState(notPlacedUIBookingWithDate)
    }
}
