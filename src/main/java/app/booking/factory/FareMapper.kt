/*
 * Converts booking-side fare data into the network model: fare options map one-to-one to fare
 * types, and a booking becomes a fare request only once it has an offer, a pickup and a
 * destination.
 */
package app.booking.factory

import app.booking.domain.Booking2
import app.core.toDate
import app.fare2.FareType as FareOption
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.fare.FareType
import com.belronex.core.data.model.fare.FetchFareRequestBody
import java.util.ArrayList

internal object FareMapper {

    fun FareOption.toFareType(): FareType {
        return when (this) {
            FareOption.FIXED -> FareType.FIXED_FARE
            FareOption.ESTIMATE -> FareType.ESTIMATE
            FareOption.RANGE -> FareType.RANGE
        }
    }

    /**
     * Yields null, not a partial body, when any required value is missing; for example, a booking
     * with no offer gives null even if both addresses resolve.
     */
    fun Booking2.toFetchFareRequestBody(): FetchFareRequestBody? {
        val values = arrayOf(
            offer?.id,
            pickupAddress.toBookingLocation(false),
            destinationAddress.toBookingLocation(false),
        )
        // A fare can only be requested once all three are known
        if (values.any { it == null }) return null
        // Positions match the array only because the null check above removed nothing.
        val (offerId, origin, destination) = values.filterNotNull()
        return FetchFareRequestBody(
            offerId = offerId as String,
            destination = destination as BookingLocation,
            origin = origin as BookingLocation,
            waypoints = waypoints.toBookingLocations(),
            pickupTime = pickupTime?.toDate(),
            attributeExtras = attributeExtras?.mapNotNullTo(ArrayList()) { it.code },
        )
    }
}
