/*
 * Rebuilds the items from the given booking, then saves it as the current booking.
 */
package app.prebooking

import app.booking.domain.Booking2

internal suspend inline fun EditPrebookingViewModel.addVia(booking2: Booking2) {
    buildItems(booking2)
    bookingUpdateUseCase.currentBookingRepository.save(booking2)
}
