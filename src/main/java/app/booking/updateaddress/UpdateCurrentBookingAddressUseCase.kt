/*
 * Writes an address onto the current in-memory booking, but only while that booking is NotPlaced;
 * in any other state it returns a Failure. The field type chooses the slot: a saved-address field
 * sets the pickup address and a current-location field sets the destination. The booking is then
 * passed to the holder's repository, and that call's Outcome is returned.
 */
package app.booking.updateaddress

import app.booking.current.CurrentBookingHolder
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.domain.Booking2
import app.booking.state.BookingState
import app.fields.CurrentLocationFieldType
import app.fields.SavedAddressFieldType
import app.result.Outcome
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.presentation.AddressFieldType
import error.AppError

class UpdateCurrentBookingAddressUseCase(
    private val bookingRepository: FetchCurrentInMemoryBookingUseCase,
    private val addressUpdater: CurrentBookingHolder
) {
    suspend fun updateAddress(addressType: AddressFieldType?, domainAddress: DomainAddress?): Outcome {
        val booking = bookingRepository.getCurrentBookingFromMemory()
        return if (booking is BookingState.NotPlaced) {
            val nonPlacedBooking: Booking2 = booking.domainBooking
            // With any other field type, including null, no address is changed, but the booking is
            // still passed to updateBooking.
            when (addressType) {
                is SavedAddressFieldType -> nonPlacedBooking.pickupAddress = domainAddress
                is CurrentLocationFieldType -> nonPlacedBooking.destinationAddress = domainAddress
            }
            addressUpdater.currentBookingRepository.updateBooking(nonPlacedBooking)
        } else {
            Outcome.Failure(AppError("Can only update addresses on a NotPlacedBooking"))
        }
    }
}
