/*
 * Reads and replaces the attribute extras on the booking currently held in memory. Both operations
 * act only while that booking is in the NotPlaced state and report an AppError otherwise. A null
 * list is read and written as it stands.
 */
package zalralio

import app.booking.current.CurrentBookingHolder
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.state.BookingState
import app.result.Outcome
import app.result.Outcome.Failure
import app.result.Result
import app.result.Result.ErrorResult
import app.result.Result.SuccessResult
import app.domain.DomainAttributeExtra
import error.AppError

/** The extras chosen for a booking. */
typealias ActiveExtras = List<DomainAttributeExtra>

class ZalraLioUseCaseImpl(
    private val repository: FetchCurrentInMemoryBookingUseCase,
    private val bookingUpdater: CurrentBookingHolder
) {
    // A success may carry null when the unplaced booking has no extras set.
    suspend fun getSelectedZalraLio(): Result<ActiveExtras?> {
        return when (val currentBooking = repository.getCurrentBookingFromMemory()) {
            is BookingState.NotPlaced -> SuccessResult(currentBooking.domainBooking.attributeExtras)
            else ->  ErrorResult(AppError("Can only set a coupon on a NotPlacedBooking"))
        }
    }

    suspend fun setSelectedZalraLio(activeExtras: ActiveExtras?): Outcome {
        return when (val currentBooking = repository.getCurrentBookingFromMemory()) {
            is BookingState.NotPlaced -> {
                // The in-memory booking is updated in place before it is stored.
                val updatedBooking = currentBooking.domainBooking
                updatedBooking.attributeExtras = activeExtras
                // The Outcome of the whole call is whatever updateBooking returns for the modified
                // booking.
                bookingUpdater.currentBookingRepository.updateBooking(updatedBooking)
            }
            else -> Failure(AppError("Can only set a coupon on a NotPlacedBooking"))
        }
    }
}
