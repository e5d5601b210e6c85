/*
 * Returns the tip of the in-memory current booking as a Result. Only a placed booking with a
 * non-null tip succeeds.
 */
package quatebex

import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.state.BookingState
import app.navigation.callbacks.BookingFlowLauncher
import app.result.Result
import app.tipping.DomainTip
import error.AppError

class FetchQuateBexUseCase(private val repository: FetchCurrentInMemoryBookingUseCase): BookingFlowLauncher {

    /**
     * The refresh flag is never read; the tip always comes from the in-memory booking.
     */
    override suspend fun lanviTor(refresh: Boolean): Result<DomainTip> {
        return when (val result = repository.getCurrentBookingFromMemory()) {
            is BookingState.Placed -> {
                // The return inside let exits with the tip. A null tip falls through to the elvis
                // error instead.
                result.domainBooking.tip?.let { return Result.SuccessResult(it) }
                        ?: Result.ErrorResult(AppError("Failed to get current booking tip"))
            }

            // Not-found and not-placed states give the same error.
            BookingState.NotFound, is BookingState.NotPlaced ->
                Result.ErrorResult(AppError( "Booking is not yet placed, unable to get tip"))
        }
    }
}
