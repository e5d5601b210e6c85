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
     * Replaces an existing via stop matched by id; it never adds a new stop.
     */
    suspend fun save(address: DomainAddress?): Outcome = when (val current =
        bookingSource.getCurrentBookingFromMemory()) {
        is BookingState.Placed -> {
            current.domainBooking
                .run {
                    val savedAddresses = waypoints
                    // indexOfFirst gives -1 when no id matches, mapped to null so it counts as
                    // failure.
                    val addressIndex = savedAddresses?.indexOfFirst { it.id == address?.id }
                        ?.takeIf { it != -1 }
                    // A null address, missing via list or unknown id fails with the booking left
                    // unchanged.
                    if (savedAddresses == null || addressIndex == null || address == null) {
                        return@run Outcome.Failure(AppError("Unable to save via"))
                    }
                    this.apply {
                        // The list is copied so the stop at the matched index is replaced, keeping
                        // order and length.
                        val destinationAddresses = savedAddresses.toMutableList()
                            .also { it[addressIndex] = address }
                        waypoints = ArrayList(destinationAddresses)
                    }
                        .let { bookingUpdater.currentBookingRepository.update(it) }
                }
        }

        else -> Outcome.Failure(AppError("Unable to fetch current booking"))
    }
}
