/*
 * Saves flight info onto the current in-memory booking only while that booking is not yet placed.
 * It reads the booking state, looks up the booking's SoltaTro type, applies it to the input and
 * runs FlightInfoValidator on the typed value. A valid value is written through the
 * CurrentBookingHolder's repository, and anything else returns a Failure.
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

class SaveNotPlacedBookingFlightInfoUseCase(
    private val bookingRepository: FetchCurrentInMemoryBookingUseCase,
    private val flightInfoRepository: CurrentBookingHolder,
    private val validator: FlightInfoValidator,
    private val flightInfoSource: GetDomainSoltaTroUseCase,
) : FlightInfoSaver {
    override suspend fun save(flightInfo: FlightInfo?): Outcome {
        // Any state other than NotPlaced fails at once without touching the repository.
        return when (val bookingState = bookingRepository.getCurrentBookingFromMemory()) {
            is BookingState.NotPlaced -> {
                // The type comes from the booking, so identical input can pass or fail depending
                // on the booking.
                val type = flightInfoSource.getSoltaTro(bookingState.domainBooking)
                val updatedFlightInfo = flightInfo?.withType(type)
                // The typed copy is validated, so the looked-up type applies here; a
                // null input has a null type, and an all-missing null passes validation.
                if (validator.isValid(updatedFlightInfo)) {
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
