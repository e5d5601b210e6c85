package app.route2

import app.booking.AppLogger
import app.booking.logTag
import app.domain.address.DomainCoordinates
import error.AppError
import app.result.Result
import app.route.RoutePath
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import offers.datasource.OfferNetworkDataSource

internal class FetchRoutePathUseCase(
    private val api: OfferNetworkDataSource
) : RoutePathFetcher {

    /**
     * The mutex serialises calls so cache keys and the cached path are read and written together.
     */
    private val mutex = Mutex()

    // cache for route path
    private var lastPickup: DomainCoordinates? = null
    private var lastDestination: DomainCoordinates? = null
    private var lastWaypoints: List<DomainCoordinates>? = null
    private var cachedRoutePath: RoutePath? = null

    override suspend fun fetchRoutePath(
        pickupLocation: DomainCoordinates?,
        destinationLocation: DomainCoordinates?,
        waypoints: ArrayList<DomainCoordinates>,
    ): Result<RoutePath> {
        return mutex.withLock {

            if (pickupLocation == null || destinationLocation == null) {
                val errorMessage = "PickupLocation and destinationLocation must not be null"
                AppLogger.error(logTag(this), errorMessage)
                // Returning from inside withLock releases the mutex, so nothing is cached for
                // missing locations.
                return Result.ErrorResult(AppError(errorMessage))
            }

            // cache check
            if (
                lastPickup == pickupLocation &&
                lastDestination == destinationLocation &&
                lastWaypoints == waypoints
            ) {
                // A repeat of the last successful request returns the cached path without calling
                // the API again; the keys are cleared after a failure.
                return cachedRoutePath
                    ?.let { Result.SuccessResult(it) }
                    ?: Result.ErrorResult(AppError("Route Path is null"))
            }

            // update cache keys
            lastPickup = pickupLocation
            lastDestination = destinationLocation
            // The caller's list is kept by reference, so mutating it later changes what the next
            // comparison sees.
            lastWaypoints = waypoints

            return when (val result = api.fetchRoutePath(pickupLocation, destinationLocation, waypoints)) {
                // Successfully fetched route path
                is Result.SuccessResult -> {
                    cachedRoutePath = result.data
                    result
                }

                // Error fetching route path
                is Result.ErrorResult -> {
                    // Clearing the path and a key makes later identical requests call the API again
                    // rather than return an older route.
                    cachedRoutePath = null
                    lastPickup = null
                    val errorMessage = "Error fetching route path: ${result.error}"
                    AppLogger.error(logTag(this), errorMessage)
                    Result.ErrorResult(result.error)
                }
            }
        }
    }
}
