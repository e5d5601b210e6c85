package app.booking.domain

/** A fleet of the operator's own, or a partner's. */
enum class FleetKind { STANDARD, PARTNER }

/** The fleet kind under the name the offers give it. */
typealias FleetType = FleetKind
