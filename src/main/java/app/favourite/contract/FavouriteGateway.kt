package app.favourite.contract

import app.booking.domain.Booking2
import app.result.Outcome
import app.result.Result

/**
 * Contract for handling a favourite against a booking; each step reports only success or failure,
 * with no payload.
 */
internal interface FavouriteGateway {
    fun process(booking: Booking2): Outcome.Empty

    fun currentState(): Result<Favourite?>

    fun onSuccess(): Outcome.Empty

    fun onFailure(): Outcome.Empty
}
