package app.booking.domain

/** Who or what rides: a passenger (the standard offers) or a delivery (the delivery offers). */
enum class RiderType { STANDARD, DELIVERY }
