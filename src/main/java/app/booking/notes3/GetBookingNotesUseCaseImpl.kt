/*
 * Reads the notes of the in-memory current booking, whether placed or not, and reports an error
 * when no booking is found.
 */
package app.booking.notes3

import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.state.BookingState
import app.result.Result
import error.AppError

class GetBookingNotesUseCaseImpl(private val repository: FetchCurrentInMemoryBookingUseCase) {

    suspend fun getNotes(): Result<String> {
        // Null notes become an empty string rather than an error.
        return when (val bookingState = repository.getCurrentBookingFromMemory()) {
            is BookingState.NotPlaced -> Result.Success(
                bookingState.domainBooking.notes ?: ""
            )
            is BookingState.Placed -> Result.Success(bookingState.domainBooking.notes ?: "")
            is BookingState.NotFound -> Result.Error(AppError("Current booking not found"))
        }
    }
}
