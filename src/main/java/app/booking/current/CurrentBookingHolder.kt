package app.booking.current

import app.booking.domain.Booking2
import app.result.Outcome

/**
 * Holds the repository as a public value; saving a booking in any state hands on to it.
 */
class CurrentBookingHolder(
    val currentBookingRepository: CurrentBookingRepository
) {
    fun saveAnyState(booking: Booking2): Outcome = currentBookingRepository.save(booking)
}
