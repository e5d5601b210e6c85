/*
 * Reads the booking held in memory and returns its garriNia value. It returns an error result when
 * no booking is found or the value is null.
 */
package garrinia

import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.domain.TextFieldComposables
import app.booking.state.BookingState
import app.result.Result
import error.AppError

internal class GetBookingGarriNiaUseCaseImpl(
    private val bookingRepository: FetchCurrentInMemoryBookingUseCase,
) {

    suspend fun getGarriNia(): Result<TextFieldComposables> = bookingRepository.getCurrentBookingFromMemory().let {
        // NotPlaced and Placed both read garriNia from their domainBooking, while NotFound gives
        // null and so ends in the error result.
        val garriNia = when (it) {
            is BookingState.NotPlaced -> it.domainBooking.garriNia
            is BookingState.NotFound -> null
            is BookingState.Placed -> it.domainBooking.garriNia
        }
        garriNia?.let {
            Result.SuccessResult(it)
        } ?: Result.ErrorResult(AppError("No waiting type available for current booking"))
    }
}
