package app.booking.map

/** Takes the point the user left the map at as the booking location. */
interface MapIdleHandler {
    fun updateLocation(latitude: Double, longitude: Double)
}

/** Told when the user starts moving the map, so a pending idle update is dropped. */
interface MapMoveHandler {
    fun cancelIdle()
}
