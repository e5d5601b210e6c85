/*
 * Tags the logger context with a booking's id, then writes the booking into the current-booking
 * holder's repository. updateBookingInMemoryAndConfirm calls confirmBooking only after the write
 * succeeds and returns the booking the confirmation yields. updateCurrentBookingInMemory returns
 * the booking it was given. Each failure is logged with the booking id and turned into an
 * ErrorResult with a fixed message.
 */
package booking.update

import app.booking.AppLogger
import app.booking.domain.Booking
import app.booking.current.CurrentBookingHolder
import app.booking3.ConfirmBookingUseCase
import app.result.Outcome
import app.result.Result
import error.AppError

class UpdateAndConfirmCurrentBookingUseCase(
    private val repository: CurrentBookingHolder,
    private val confirmation: ConfirmBookingUseCase,
) {

    suspend fun updateBookingInMemoryAndConfirm(booking: Booking): Result<Booking> {
        // Skipped when no logger is available; otherwise the context keeps its other fields and
        // only the active booking id changes.
        AppLogger.get()?.updateContext {
            copy(latestActiveBookingId = booking.bookingId)
        }

        return when (repository.currentBookingRepository.update(booking)) {
            is Outcome.Failure -> {
                AppLogger.error(
                    this::class.java.simpleName,
                    "Unable to update booking before confirming id=${booking.bookingId}"
                )

                Result.ErrorResult(AppError(message = "Unable to update booking before confirming"))
            }
            Outcome.Empty -> {
                // Reached only when the update returned Empty, so a failed write never leads to
                // confirmation.
                when (val result = confirmation.confirmBooking()) {
                    is Result.ErrorResult -> {
                        AppLogger.error(
                            this::class.java.simpleName,
                            "Failed to confirm booking id=${booking.bookingId}"
                        )

                        // The confirmation's own error is not passed on; callers see only this
                        // message.
                        Result.ErrorResult(AppError(message = "Failed to confirm booking"))
                    }
                    is Result.SuccessResult -> {
                        AppLogger.debug(
                            this::class.java.simpleName,
                            "Booking confirmed id=${booking.bookingId}"
                        )

                        // Returns the booking produced by the confirmation, which need not be the
                        // argument.
                        Result.SuccessResult(result.data)
                    }
                }
            }
        }
    }

    suspend fun updateCurrentBookingInMemory(booking: Booking): Result<Booking> {
        AppLogger.get()?.updateContext {
            copy(latestActiveBookingId = booking.bookingId)
        }

        return when (repository.currentBookingRepository.update(booking)) {
            is Outcome.Failure -> {
                AppLogger.error(
                    this::class.java.simpleName,
                    "Unable to update booking in memory id=${booking.bookingId}"
                )

                Result.ErrorResult(AppError(message = "Unable to update booking in memory"))
            }
            Outcome.Empty -> {
                Result.SuccessResult(booking)
            }
        }
    }
}

/** The update-and-confirm step under the name the booking and update use cases give it. */
typealias UpdateAndConfirmCurrentBooking = UpdateAndConfirmCurrentBookingUseCase
