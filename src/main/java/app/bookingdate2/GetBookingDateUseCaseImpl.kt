/*
 * Reads the current booking from memory and returns its pickup time as a Result. Placed and
 * not-placed bookings both supply the time.
 */
package app.bookingdate2

import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.state.BookingState
import app.result.Result
import error.AppError
import java.time.ZonedDateTime

class GetBookingDateUseCaseImpl(private val bookingDateRepository: FetchCurrentInMemoryBookingUseCase) {
    suspend fun getPickupTime(): Result<ZonedDateTime> {
        val pickupTime = when(val state = bookingDateRepository.getCurrentBookingFromMemory()) {
            is BookingState.NotPlaced -> state.domainBooking.pickupTime
            is BookingState.Placed -> state.domainBooking.pickupTime
            is BookingState.NotFound -> null
        }
        // A NotFound state gives null here, and null becomes an error with a fixed message.
        return pickupTime?.let { Result.Success(it)} ?: Result.Error(AppError("No date available for current booking"))
    }
}
