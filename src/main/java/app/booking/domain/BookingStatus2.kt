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
    DRIVER_NOT_FOUND,
    PICKING_UP,
    FOLLOWON,
    ARRIVED_AT_PICKUP,
    DROPPING_OFF,
    PAUSED,
    NO_SHOW,
    CANCELLED,
    JERKED_OFF,
    COMPLETED,
}
