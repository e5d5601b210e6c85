package app.geo

import com.google.android.gms.maps.model.LatLng
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/** Headings, distances and offsets on the earth taken as a sphere, for drawing route arcs. */
object GeoMath {
    private const val EARTH_RADIUS_METRES = 6371009.0

    /** The heading from [from] to [to], in degrees clockwise from north, in [-180, 180). */
    fun computeHeading(from: LatLng, to: LatLng): Double {
        val lat1 = Math.toRadians(from.latitude)
        val lat2 = Math.toRadians(to.latitude)
        val deltaLng = Math.toRadians(to.longitude - from.longitude)
        val heading = Math.toDegrees(
            atan2(sin(deltaLng) * cos(lat2), cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(deltaLng))
        )
        return if (heading >= 180.0) heading - 360.0 else heading
    }

    /** The great-circle distance between the two points, in metres. */
    fun computeDistanceBetween(from: LatLng, to: LatLng): Double {
        val lat1 = Math.toRadians(from.latitude)
        val lat2 = Math.toRadians(to.latitude)
        val halfDeltaLat = (lat2 - lat1) / 2
        val halfDeltaLng = Math.toRadians(to.longitude - from.longitude) / 2
        val haversine = sin(halfDeltaLat) * sin(halfDeltaLat) + cos(lat1) * cos(lat2) * sin(halfDeltaLng) * sin(halfDeltaLng)
        return 2 * EARTH_RADIUS_METRES * asin(sqrt(haversine))
    }

    /** The point [distance] metres from [from] along [heading] degrees clockwise from north. */
    fun computeOffset(from: LatLng, distance: Double, heading: Double): LatLng {
        val angle = distance / EARTH_RADIUS_METRES
        val bearing = Math.toRadians(heading)
        val lat1 = Math.toRadians(from.latitude)
        val lng1 = Math.toRadians(from.longitude)
        val lat2 = asin(sin(lat1) * cos(angle) + cos(lat1) * sin(angle) * cos(bearing))
        val lng2 = lng1 + atan2(sin(bearing) * sin(angle) * cos(lat1), cos(angle) - sin(lat1) * sin(lat2))
        return LatLng(Math.toDegrees(lat2), Math.toDegrees(lng2))
    }
}
