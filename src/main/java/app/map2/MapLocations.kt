package app.map2

/** A position of the user as the map code reads it. */
data class UserLocation(val latitude: Double, val longitude: Double)

/** A position on the map. */
data class MapLocation(val latitude: Double, val longitude: Double)
