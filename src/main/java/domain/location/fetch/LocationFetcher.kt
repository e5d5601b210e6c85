package domain.location.fetch

import location.state.LocationResult

/**
 * Interface for fetching a single location.
 *
 * If no location is needed, use [EmptyLocationFetcher]
 */
interface LocationFetcher {
    /**
     * Failures are returned as a LocationResult rather than thrown.
     */
    suspend fun fetchLocation(): LocationResult
}
