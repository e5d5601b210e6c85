/*
 * Copies a UserLocation's latitude and longitude into a MapLocation; also declares an empty
 * LatLngInterpolator class.
 */
package app.map2

internal fun UserLocation.toMapLocation() = MapLocation(
    latitude = this.latitude,
    longitude = this.longitude
)

class LatLngInterpolator
