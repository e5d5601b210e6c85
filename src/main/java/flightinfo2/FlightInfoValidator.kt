package flightinfo2

import flight.FlightInfo
import flightinfo.SoltaTro

class FlightInfoValidator {
    // The flight details that apply to the type must be either all given or all missing.
    fun isValid(flightInfo: FlightInfo?): Boolean {
        val isFlightNumberPresent = !flightInfo?.number.isNullOrEmpty()
        val isAirlinePresent = !flightInfo?.airline.isNullOrEmpty()
        val isFlightTimePresent = flightInfo?.arrivalTime != null
        val isSmallBagsPresent = flightInfo?.totalSmallBags != null
        val isLargeBagsPresent = flightInfo?.totalLargeBags != null
        val isPassengersPresent = flightInfo?.totalPassengers != null
        // NONE, IMMIGRATION, DOMESTIC and the airport pickups (pickup, both) require number,
        // airline, arrival time, passengers and both bag counts together; empty strings count as
        // missing.
        return when (flightInfo?.type) {
            null, SoltaTro.NONE, SoltaTro.IMMIGRATION, SoltaTro.DOMESTIC,
            SoltaTro.PICKUP, SoltaTro.BOTH -> (isFlightNumberPresent && isAirlinePresent && isFlightTimePresent
                    && isPassengersPresent && isSmallBagsPresent && isLargeBagsPresent) || (!isFlightNumberPresent && !isAirlinePresent && !isFlightTimePresent
                    && !isPassengersPresent && !isSmallBagsPresent && !isLargeBagsPresent)

            // SIMPLE only checks passengers and bag counts; number, airline and time are ignored. So
            // does a ride to an airport, whose flight form asks for no flight (CaltaRixFields).
            SoltaTro.SIMPLE, SoltaTro.DESTINATION -> (isPassengersPresent &&
                    isSmallBagsPresent && isLargeBagsPresent) ||
                    (!isPassengersPresent && !isSmallBagsPresent && !isLargeBagsPresent)
        }
    }
}
