/*
 * Reads the current in-memory booking and turns it into its pickup, via and destination addresses,
 * or into an error result when no booking is found.
 */
package app.domain.bookingaddresses

import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.domain.DomainBookingAddresses
import app.booking.state.BookingState
import app.result.Result
import error.AppError

class FetchCurrentBookingAddressesUseCase(
    private val repository: FetchCurrentInMemoryBookingUseCase,
) {

    suspend fun fetchAddresses(): Result<DomainBookingAddresses?> {
        return when (val booking = repository.getCurrentBookingFromMemory()) {
            is BookingState.NotPlaced -> {
                // Destructuring reads the first three component functions of domainBooking, so the
                // pickup, vias and destination values depend on that declaration order.
                val (pickup, vias, destination) = booking.domainBooking
                Result.SuccessResult(
                    DomainBookingAddresses(
                        pickup,
                        vias,
                        destination,
                    )
                )
            }

            is BookingState.Placed -> {
                val (pickup, vias, destination) = booking.domainBooking
                Result.SuccessResult(
                    DomainBookingAddresses(
                        pickup,
                        vias,
                        destination,
                    )
                )
            }

            is BookingState.NotFound -> {
                // A missing booking is reported as an error, not as a null success, although the
                // result type allows null.
                Result.ErrorResult(error = AppError("Current booking not found"))
            }
        }
    }
}
