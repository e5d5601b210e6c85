package app.booking.domain

/**
 * Where a booking stands, as the app shows it; the server's statuses map onto these
 * (`toDomainBookingStatus`).
 */
enum class BookingStatus2 {
    UNKNOWN,
    UPCOMING_BOOKING,
    REQUIRES_BOOKING_CONFIRMATION,
    REQUIRES_PAYMENT_CONFIRMATION,
    CHANGING_PAYMENT_METHOD_REQUIRES_CONFIRMATION,
    ASSIGNING_DRIVER,
    PICKING_UP,
    FOLLOWON,
    ARRIVED_AT_PICKUP,
    // The ride-tracking step and the history match the two rides that no driver took up by their
    // positions, 9 and 11.
    DRIVER_NOT_FOUND,
    DROPPING_OFF,
    NO_SHOW,
    PAUSED,
    CANCELLED,
    JERKED_OFF,
    COMPLETED,
}
