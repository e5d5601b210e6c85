/*
 * Classifies a booking by which of its pickup and destination addresses are airports, asking the
 * airport checker once per address and mapping the two answers to a SoltaTro value.
 */
package soltatro

import app.booking.address.AirportAddressChecker
import app.booking.domain.Booking2
import app.result.Result
import com.belronex.core.domain.model.address.DomainAddress
import flightinfo.SoltaTro

class GetDomainSoltaTroUseCase(
    private val airportRepository: AirportAddressChecker
) {
    suspend operator fun invoke(booking: Booking2): SoltaTro {
        val isPickupAirport = isAirport(booking.pickupAddress)
        val isDestinationAirport = isAirport(booking.destinationAddress)
        // The case where both are airports is checked before the single cases, so an airport
        // pickup with a non-airport destination gives PICKUP.
        return when {
            isPickupAirport && isDestinationAirport -> SoltaTro.BOTH
            isPickupAirport -> SoltaTro.PICKUP
            isDestinationAirport -> SoltaTro.DESTINATION
            else -> SoltaTro.NONE
        }
    }

    /** The same lookup under the name the flight info use cases call it by. */
    suspend fun getSoltaTro(booking: Booking2): SoltaTro = invoke(booking)

    /**
     * Any result from the checker other than success counts as not an airport.
     */
    private suspend fun isAirport(address: DomainAddress?): Boolean =
        when (val result = airportRepository.checkAirport(address)) {
            is Result.SuccessResult -> result.data
            else -> false
        }
}
