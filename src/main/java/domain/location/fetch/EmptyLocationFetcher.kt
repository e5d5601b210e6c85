package domain.location.fetch

import location.state.LocationResult

/**
 * Should be used for states that do not have location attached to them
 */
internal class EmptyLocationFetcher : LocationFetcher {

    override suspend fun fetchLocation(): LocationResult {
        // Always LocationNotFound and never an error, so callers do not need to special-case
        // states without a location.
        return LocationResult.LocationNotFound
    }
}
