/*
 * Updates the destination of the current in-memory booking once it is placed, then saves the
 * changed booking through the current booking repository.
 */
package saveaddress

import app.booking.current.CurrentBookingHolder
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.state.BookingState
import app.result.Outcome
import com.belronex.core.domain.model.address.DomainAddress
import error.AppError

class SavePlacedCurrentBookingDestinationAddressUseCase(
    private val bookingSource: FetchCurrentInMemoryBookingUseCase,
    private val bookingUpdater: CurrentBookingHolder
) {

    /**
     * Only a Placed state is accepted; NotPlaced and every other state fail.
     */
    suspend fun save(address: DomainAddress?): Outcome = when (val current =
        bookingSource.getCurrentBookingFromMemory()) {
        is BookingState.Placed -> {
            // The repository's Outcome becomes the result, and a null address is stored as it is.
            current.domainBooking
                .apply { destinationAddress = address }
                .let { bookingUpdater.currentBookingRepository.update(it) }
        }

        else -> Outcome.Failure(AppError("Unable to fetch current booking"))
    }
}
