/*
 * Builds a fare request from a booking's pickup location, fare type and feature codes alone. It
 * returns null when the fare type or the converted pickup location is missing.
 */
package app.di.modules

import app.booking.factory.toBookingLocation
import com.belronex.core.data.model.fare.FetchFareRequestBody
import app.booking.domain.DomainBooking

class PairingFareRequestMapper :
    (DomainBooking) -> FetchFareRequestBody? {

    override fun invoke(booking: DomainBooking): FetchFareRequestBody? {
        val fareType = booking.fareType
        val pickupLocation = toBookingLocation(booking.pickup, false)
        if (fareType == null || pickupLocation == null) return null
        val features =
            booking.features?.mapNotNull { it.code }

        return FetchFareRequestBody(
            pickup = pickupLocation,
            fareType = fareType,
            features = features
        )
    }
}
