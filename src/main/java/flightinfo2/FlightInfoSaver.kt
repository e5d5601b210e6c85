/*
 * Contract for storing possibly null flight info and reporting the Outcome.
 */
package flightinfo2

import app.booking.domain.Booking2
import app.result.Outcome
import flight.FlightInfo

interface FlightInfoSaver {
    suspend fun save(flightInfo: FlightInfo?): Outcome
}
