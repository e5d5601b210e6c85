package app.prebooking

import app.booking.domain.Booking2

/**
 * Submits first, then hands the same booking to the repository; the order is kept.
 */
internal suspend fun EditPrebookingViewModel.removeVia(prebooking: Booking2) {
    buildItems(prebooking)
    bookingUpdateUseCase.currentBookingRepository.save(prebooking)
}
