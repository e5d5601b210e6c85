/*
 * Seeds the view model's addresses from the in-memory booking.
 */
package app.address.search

import app.booking.domain.Booking2
import app.booking.state.BookingState

internal suspend fun readyToLoadBookingCoroutine(viewModel: DestinationViewModel) {
    // NotPlaced applies its booking and NotFound applies an empty Booking2. Other states change
    // nothing.
    when (val currentBooking = viewModel.placesRepository.getCurrentBookingFromMemory()) {
        is BookingState.NotPlaced -> viewModel.applyAddressUpdate(currentBooking.domainBooking)
        BookingState.NotFound -> viewModel.applyAddressUpdate(Booking2())
        else -> Unit
    }
}
