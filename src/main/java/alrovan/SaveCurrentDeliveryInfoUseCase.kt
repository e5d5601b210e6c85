/*
 * Attaches delivery info to the booking held in memory and saves it through the holder's current
 * booking repository, returning that repository's outcome. A null info, or any state other than
 * NotPlaced, fails at once and changes nothing.
 */
package alrovan

import app.booking.current.CurrentBookingHolder
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.domain.DeliveryInfo
import app.booking.state.BookingState
import app.result.Outcome
import error.AppError

class SaveCurrentDeliveryInfoUseCase(private val bookingRepository: FetchCurrentInMemoryBookingUseCase, private val updateRepository: CurrentBookingHolder) {
    suspend fun save(info: DeliveryInfo?): Outcome {
        if (info == null)
            return Outcome.Failure(AppError("Missing delivery info to save"))

        val bookingState = bookingRepository.getCurrentBookingFromMemory()
        if (bookingState !is BookingState.NotPlaced) {
            return Outcome.Failure(AppError("Failed to fetch not placed booking to update"))
        }

        val booking = bookingState.domainBooking
        // The domain booking is changed in place before update runs, so the in-memory object holds
        // the new info even if the update fails.
        booking.deliveryInfo = info
        return updateRepository.currentBookingRepository.update(booking)
    }
}
