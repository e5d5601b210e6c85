package flightinfo

/**
 * Which end of a ride is at an airport (PICKUP, DESTINATION, BOTH, NONE), and the kind of
 * arrival there (IMMIGRATION, DOMESTIC, SIMPLE), which decides the flight details asked for.
 */
enum class SoltaTro { PICKUP, DESTINATION, BOTH, NONE, IMMIGRATION, DOMESTIC, SIMPLE }

/** The same under the names the flight files give it. */
typealias FlightType = SoltaTro
typealias FlightInfo = SoltaTro
