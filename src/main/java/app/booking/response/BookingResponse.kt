package app.booking.response

import app.booking.domain.Booking2

/**
 * What a pairing call answers: the booking it is tied to once there is one, and [id], the pairing
 * intent's id that the code validation goes on with.
 */
data class BookingResponse(
    val booking: Booking2?,
    val id: String
)
