/*
 * Declares a readable location state and a suspending fetchLocation that returns an Outcome.
 */
package location2

import app.result.Outcome

import location.state.LocationResult

interface LocationRepository {
    val locationState: LocationResult

    suspend fun fetchLocation(showResolution: Boolean): Outcome
}
