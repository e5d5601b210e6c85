/*
 * Reads the booking held in memory and returns its flight info as a success, or an error result
 * when there is none.
 */
package usecase.getbookingflightinfo

import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.state.BookingState
import app.result.Result
import error.AppError
import flight.FlightInfo

class GetBookingFlightInfoUseCaseImpl(
    private val bookingRepository: FetchCurrentInMemoryBookingUseCase
) {
    suspend fun getFlightInfo(): Result<FlightInfo> {
        // Placed and not-placed bookings both supply their flight info, and a missing booking
        // gives null.
        val flightInfo = when (val booking = bookingRepository.getCurrentBookingFromMemory()) {
            is BookingState.NotPlaced -> booking.domainBooking.flightInfo
            is BookingState.Placed -> booking.domainBooking.flightInfo
            is BookingState.NotFound -> null
        }

        // A null here covers both a missing booking and a booking without flight info, and both
        // produce the same error message.
        return if (flightInfo != null) {
            Result.SuccessResult(flightInfo)
        } else {
            Result.ErrorResult(AppError("No flight info available for current booking"))
        }
    }
}
