/*
 * Booking lookup outcome: placed or not placed, each carrying the booking, or not found.
 */
package app.booking.state

import app.booking.domain.Booking2

sealed class BookingState {
    data class Placed(val domainBooking: Booking2) : BookingState()
    data class NotPlaced(val domainBooking: Booking2) : BookingState()
    data object NotFound : BookingState()
}
