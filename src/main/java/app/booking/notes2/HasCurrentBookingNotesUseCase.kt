/*
 * Reports whether the in-memory current booking has notes. A not-placed or placed booking with
 * non-blank notes yields Empty, and anything else yields a Failure.
 */
package app.booking.notes2

import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.domain.Booking2
import app.booking.state.BookingState
import app.result.Outcome
import error.AppError

class HasCurrentBookingNotesUseCase(
    private val repository: FetchCurrentInMemoryBookingUseCase
) {

    suspend fun hasNotes(): Outcome {
        // Any booking state other than NotPlaced or Placed fails, even before its notes are looked
        // at.
        return when (val currentBookingState = repository.getCurrentBookingFromMemory()) {
            is BookingState.NotPlaced -> currentBookingState.domainBooking.toBookingNotesResult()
            is BookingState.Placed -> currentBookingState.domainBooking.toBookingNotesResult()
            else -> Outcome.Failure(AppError("Failed to get current booking"))
        }
    }

    /**
     * Empty means "has notes" here, and null, empty or whitespace-only notes give a Failure, so
     * callers read Failure as "no notes".
     */
    private fun Booking2.toBookingNotesResult(): Outcome =
        if (!notes.isNullOrBlank()) {
            Outcome.Empty
        } else {
            Outcome.Failure(AppError("No booking notes on current booking"))
        }
}
