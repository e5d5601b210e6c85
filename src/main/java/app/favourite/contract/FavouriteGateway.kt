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
}
