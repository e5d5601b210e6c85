/*
 * Swaps the pickup and destination addresses of the in-memory booking, but only while it is still
 * NotPlaced. It then writes the changed booking back through the holder's repository and returns
 * that call's Outcome.
 */
package app.prirenia

import app.booking.current.CurrentBookingHolder
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.state.BookingState
import app.result.Outcome
import error.AppError

class InvertCurrentBookingAddressesUseCase(
    private val bookingRepository: FetchCurrentInMemoryBookingUseCase,
    private val bookingUpdater: CurrentBookingHolder
) {

    suspend fun invert(): Outcome {
        with(bookingRepository.getCurrentBookingFromMemory()) {
            // A Placed or any other booking state gives a Failure, and the booking is left
            // untouched.
            if (this !is BookingState.NotPlaced) return Outcome.Failure(AppError("Unable to fetch current booking"))
            with(domainBooking) {
                // Swap pickup and drop-off addresses.
                val pickup = this.pickupAddress
                this.pickupAddress = this.destinationAddress
                this.destinationAddress = pickup
                return bookingUpdater.currentBookingRepository.updateCurrentBooking(this)
            }
        }
    }

}
