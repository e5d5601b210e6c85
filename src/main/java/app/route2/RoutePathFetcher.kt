/*
 * Suspending contract for a route between pickup and destination through waypoints; a null
 * endpoint reaches the implementation and must be handled there.
 */
package app.route2

import app.domain.address.DomainCoordinates
import app.result.Result
import app.route.RoutePath

interface RoutePathFetcher {
    /**
     * @return Result.SuccessResult(route) OR Result.ErrorResult(AppError(...))
     */
    suspend fun fetchRoutePath(
        pickupLocation: DomainCoordinates?,
        destinationLocation: DomainCoordinates?,
        waypoints: ArrayList<DomainCoordinates>,
    ): Result<RoutePath>
}
