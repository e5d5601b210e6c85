package flight

/** The flight details under the name the booking files give them. */
typealias FlightInfo = DomainFlightInfo
