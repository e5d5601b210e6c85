/*
 * Saves flight info onto the current booking only after it has been placed, following the same
 * steps as the not-placed saver. The booking's SoltaTro type is looked up and applied to the
 * input, and FlightInfoValidator checks the typed value. Only a valid value reaches saveBooking,
 * whose Outcome is returned, while an invalid one yields a Failure.
 */
package flightinfo2

import app.booking.current.CurrentBookingHolder
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.domain.Booking2
import app.booking.state.BookingState
import app.result.Outcome
import error.AppError
import flight.FlightInfo
import soltatro.GetDomainSoltaTroUseCase

class SavePlacedBookingFlightInfoUseCase(
    private val bookingRepository: FetchCurrentInMemoryBookingUseCase,
    private val flightInfoRepository: CurrentBookingHolder,
    private val validator: FlightInfoValidator,
    private val flightInfoSource: GetDomainSoltaTroUseCase,
) : FlightInfoSaver {
    override suspend fun save(flightInfo: FlightInfo?): Outcome {
        // Only a Placed state proceeds; NotPlaced and any other state return a Failure without
        // saving.
        return when (val bookingState = bookingRepository.getCurrentBookingFromMemory()) {
            is BookingState.Placed -> {
                val type = flightInfoSource.getSoltaTro(bookingState.domainBooking)
                val updatedFlightInfo = flightInfo?.withType(type)
                // Checks the input after the type is applied; null input counts as valid and
                // clears the flight info.
                if (validator.isValid(updatedFlightInfo)) {
                    // The copy passed here holds the typed flight info, and its save result
                    // becomes this method's Outcome.
                    flightInfoRepository.currentBookingRepository.saveBooking(
                        bookingState.domainBooking.apply {
                            this.flightInfo = flightInfo
                        }.copy(flightInfo = updatedFlightInfo)
                    )
                } else {
                    Outcome.Failure(AppError("Incomplete or invalid Flight Info"))
                }
            }

            else -> Outcome.Failure(AppError("Unable to save flight info for current booking."))
        }

    }
}
