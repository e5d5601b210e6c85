/*
 * Sets the pickup time on the in-memory booking once it is placed, then saves that booking through
 * the current booking holder.
 */
package app.bookingdate

import app.booking.state.BookingState
import app.booking.current.CurrentBookingHolder
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import java.time.ZonedDateTime
import app.result.Outcome

class SavePlacedBookingDateUseCase(
    private val bookingApi: FetchCurrentInMemoryBookingUseCase,
    private val dateSender: CurrentBookingHolder
) : SaveBookingDateUseCase {

    override suspend fun save(bookingDate: ZonedDateTime?): Outcome {
        // A booking that is not placed, or none at all, yields Failure(null) with no save.
        val placedUIBooking = bookingApi.getCurrentBookingFromMemory() as? BookingState.Placed
            ?: return Outcome.Failure(null)

        val placedUIBookingWithDate = placedUIBooking.domainBooking.apply {
            this.pickupTime = bookingDate
        }

        return dateSender.saveAnyState(placedUIBookingWithDate)
    }
}
