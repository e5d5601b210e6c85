/*
 * Contract for a suspending lookup of the current position as a LocationState.
 */
package app.location2

import app.location.LocationState

interface CurrentCoordinatesSource {
    suspend fun fetchCurrentLocationCoordinates(fallbackAllowed: Boolean): LocationState
}
