package app.favourite.contract

import app.booking.domain.Booking2
import app.result.Outcome
import app.result.Result

/**
 * Contract for handling a favourite against a booking; each step reports only success or failure,
 * with no payload.
 */
interface FavouriteGateway {
    fun process(booking: Booking2): Outcome

    fun currentState(): Result<Booking2>

    fun onSuccess(): Outcome

    fun onFailure(): Outcome

    /** Storing the booking and dropping its id, under the names the booking files call them by. */
    fun save(booking: Booking2): Outcome = process(booking)

    fun update(booking: Booking2): Outcome = process(booking)

    fun saveBooking(booking: Booking2): Outcome = process(booking)

    fun updateBooking(booking: Booking2): Outcome = process(booking)

    fun updateCurrentBooking(booking: Booking2): Outcome = process(booking)

    fun setCurrentBooking(booking: Booking2): Outcome = process(booking)

    fun clearBookingId(): Outcome = onFailure()
}
