/*
 * Optional flight details of a booking, with a copy helper that replaces only the type.
 */
package flight

import flightinfo.FlightType
import java.time.ZonedDateTime

/**
 * Every field defaults to null, so an empty instance is valid, and withType returns a copy rather
 * than changing this one.
 */
data class DomainFlightInfo(val number: String? = null,
                            val airline: String? = null,
                            val arrivalTime: ZonedDateTime? = null,
                            val terminal: String? = null,
                            val totalPassengers: Int? = null,
                            val totalSmallBags: Int? = null,
                            val totalLargeBags: Int? = null,
                            val type: FlightType? = null) {
    /** This flight with the airport case the booking's addresses give it. */
    fun withType(type: FlightType?): DomainFlightInfo = copy(type = type)
}
