/*
 * Confirms the booking held in memory. It uses the booking only when the current state is Placed
 * and the booking has an id, sends a confirmation request through the subclass's sendConfirmation,
 * adjusts the returned booking's status, and then writes it to the local current-booking store via
 * updateBooking. Each failure along the way comes back as an ErrorResult carrying an AppError
 * message.
 */
package app.booking3

import app.booking.current.CurrentBookingHolder
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.domain.Booking2
import app.booking.domain.BookingStatus2
import app.booking.domain.DomainBookingConfirmRequest
import app.booking.state.BookingState
import app.result.Outcome
import app.result.Result
import error.AppError

abstract class ConfirmBookingUseCaseImpl(
    private val bookingRepository: FetchCurrentInMemoryBookingUseCase,
    private val localStore: CurrentBookingHolder,
) {
    open suspend fun confirmBooking(): Result<Booking2> {
        val state = bookingRepository.getCurrentBookingFromMemory()
        // Any state other than Placed gives null here, which later becomes the "Unable to confirm
        // booking" error.
        val domainBooking: Booking2? = when (state) {
            is BookingState.Placed -> state.domainBooking
            else -> null
        }
        val domainBookingConfirmRequest =
            domainBooking?.id?.let { bookingId -> DomainBookingConfirmRequest(bookingId = bookingId) }

        if (domainBookingConfirmRequest == null) {
            return Result.ErrorResult(AppError(message = "Unable to confirm booking"))
        }

        return when (val result = sendConfirmation(domainBookingConfirmRequest)) {
            is Result.SuccessResult -> {
                val updatedBooking: Booking2 = result.data
                // The confirmed booking is updated in place before being stored
                if (updatedBooking.status != BookingStatus2.UPCOMING_BOOKING) {
                    // Only UPCOMING_BOOKING is kept as returned; any other status in the response
                    // is overwritten with ASSIGNING_DRIVER.
                    updatedBooking.status = BookingStatus2.ASSIGNING_DRIVER
                }
                updateBooking(updatedBooking)
            }
            is Result.ErrorResult -> Result.ErrorResult(AppError(message = "Error confirming booking"))
        }
    }

    abstract suspend fun sendConfirmation(bookingConfirmRequest: DomainBookingConfirmRequest): Result<Booking2>

    suspend fun updateBooking(booking: Booking2?): Result<Booking2> =
        when {
            // The local store is written only when the booking has an id, and only an
            // Outcome.Empty reply counts as success, returning the same booking object.
            booking == null || booking.id == null -> Result.ErrorResult(AppError(message = "Error - Booking Id is null"))
            else -> when (
                localStore.currentBookingRepository.updateCurrentBooking(booking = booking)
            ) {
                is Outcome.Empty -> Result.SuccessResult(data = booking)
                else -> Result.ErrorResult(AppError(message = "Error updating current booking locally"))
            }
        }

}

/** The confirmation step under the name its callers and subclasses give it. */
typealias ConfirmBookingUseCase = ConfirmBookingUseCaseImpl
