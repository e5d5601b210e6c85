package app.booking.state

import app.booking.domain.Booking2

/**
 * A booking lookup is placed, not placed, or not found.
 */
sealed class BookingState {
    data class PlacedBooking(val domainBooking: Booking2) : BookingState()
    data class NotPlacedBooking(val domainBooking: Booking2) : BookingState()
    data object NotFoundBooking : BookingState()
}
