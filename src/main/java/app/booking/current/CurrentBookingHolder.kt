package app.booking.current

/**
 * Holds the repository as a public value and adds no behaviour of its own.
 */
class CurrentBookingHolder(
    val currentBookingRepository: CurrentBookingRepository
)
