package saveaddress

import app.booking.current.CurrentBookingHolder
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.state.BookingState
import app.result.Outcome
import com.belronex.core.domain.model.address.DomainAddress
import error.AppError

class SavePlacedCurrentBookingViaAddressUseCase(
    private val bookingSource: FetchCurrentInMemoryBookingUseCase,
    private val bookingUpdater: CurrentBookingHolder
) {

    /**
     * Replaces the via stop matched by id; a place no via holds (a new search pick) is added after
     * the others.
     */
    suspend fun save(address: DomainAddress?): Outcome = when (val current =
        bookingSource.getCurrentBookingFromMemory()) {
        is BookingState.Placed -> {
            current.domainBooking
                .run {
                    val savedAddresses = waypoints.orEmpty()
                    // indexOfFirst gives -1 when no id matches: the address is then a new stop.
                    val addressIndex = savedAddresses.indexOfFirst { it.id == address?.id }
                    // A null address fails with the booking left unchanged.
                    if (address == null) {
                        return@run Outcome.Failure(AppError("Unable to save via"))
                    }
                    this.apply {
                        // The list is copied so the stop at the matched index is replaced, keeping
                        // order and length.
                        val destinationAddresses = savedAddresses.toMutableList()
                            .also { if (addressIndex == -1) it.add(address) else it[addressIndex] = address }
                        waypoints = ArrayList(destinationAddresses)
                    }
                        .let { bookingUpdater.currentBookingRepository.update(it) }
                }
        }

        else -> Outcome.Failure(AppError("Unable to fetch current booking"))
    }
}
