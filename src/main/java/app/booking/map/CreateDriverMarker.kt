/*
 * Builds driver marker options through the activity's factory, stores them on the activity, adds
 * them to the consumer map and then replaces the holder's car marker with the new one. If the
 * factory gives no options or the map is missing or adds nothing, it returns early and the old
 * marker stays.
 */
package app.booking.map

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import app.domain.address.DomainCoordinates

class CreateDriverMarker(
    private val activity: BookingActivity,
    private val coordinates: DomainCoordinates,
    private val heading: Float?,
    private val markerTitle: String?,
) {
    suspend operator fun invoke() {
        activity.markerOptions = activity.driverMarkerFactory
            .createDriverMapMarkerOptions(
                context = activity,
                sanitizedCoordinates = coordinates,
                sanitizedBearing = heading,
                markerMapIconUrl = markerTitle,
                markerMapIcon = null,
            )

        val markerOptions = activity.markerOptions
            ?: return
        // Until the map is ready, consumerMap is null and the call ends here.
        val marker = activity.consumerMap?.addMarker(markerOptions)
            ?: return
        // Replace the previous driver marker with the new one.
        val holder = activity.markerHolder
        // The old marker is removed only after the new one was added, so the driver marker never
        // vanishes in between.
        holder.carMarker?.remove()
        holder.carMarker = marker
    }
}
