package app.booking.domain

/** Which waiting screen the server asks for. */
enum class WaitingScreenCode { BOOKING_CONFIRMED, DISPATCH_CANCELLED }
