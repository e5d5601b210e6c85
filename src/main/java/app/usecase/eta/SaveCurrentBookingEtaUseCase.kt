/*
 * Stores an ETA on the in-memory current booking and saves it. Only a NotPlaced booking is
 * updated; any other state returns a Failure and saves nothing. A null eta clears the booking's
 * Eta.
 */
package app.usecase.eta

import app.booking.current.CurrentBookingHolder
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.domain.Eta
import app.booking.state.BookingState
import app.result.Outcome
import error.AppError

class SaveCurrentBookingEtaUseCase(
    private val repository: FetchCurrentInMemoryBookingUseCase,
    private val gateway: CurrentBookingHolder
) {

    suspend fun save(eta: Int?): Outcome {
        val booking = when (val result = repository.getCurrentBookingFromMemory()) {
            is BookingState.NotPlaced -> result.domainBooking
            else -> return Outcome.Failure(AppError("Unable to fetch current booking."))
        }
        booking.eta = eta?.let(::Eta)
        return gateway.currentBookingRepository.save(booking)
    }
}
