package app.prebooking

import app.booking.domain.Booking2
import com.belronex.core.domain.model.address.DomainAddress

/**
 * Submits first, then hands the same booking to the repository; the order is kept.
 */
internal suspend fun EditPrebookingViewModel.removeVia(prebooking: Booking2) {
    buildItems(prebooking)
    bookingUpdateUseCase.currentBookingRepository.save(prebooking)
}

/**
 * The booking with only its vias replaced, for the Java removal, which cannot take Kotlin's
 * defaults.
 */
internal fun Booking2.withWaypoints(waypoints: ArrayList<DomainAddress>?): Booking2 = copy(waypoints = waypoints)
