/*
 * Runs OfferApi calls inside ApiClient.execute and maps the resulting NetworkResult into the app's
 * Result type. Each method builds the request from domain coordinates, runs it, then converts a
 * successful body to a domain model, an HTTP error body to an AppError, and any other outcome to a
 * generic AppError. A successful response with a null body is also turned into an error, so
 * callers never get a Result.Success that carries nothing.
 */
package offers.datasource

import com.belronex.core.data.model.offer.OfferType
import com.belronex.core.data.model.routePath.RoutePathRequestBody
import com.belronex.core.data.model.routePath.toDomainRoutePath
import com.belronex.core.data.model.routePath.toRouteCoordinates
import app.booking.domain.Fleets
import app.booking.domain.RiderType
import app.route.DomainRoutePath
import error.AppError
import app.network.toAppError
import app.domain.address.DomainCoordinates
import app.booking.factory.toOfferGroups
import app.core.ApiClient
import app.core.NetworkResult
import app.result.Result

class OfferNetworkDataSource(
    private val apiClient: ApiClient<OfferApi>
) {
    /**
     * initialRiderTypeId is sent as the paymentMethodType query value, and initialPaymentMethodId
     * is sent as paymentMethodId.
     */
    suspend fun fetchFleets(
        riderType: RiderType,
        pickupAddress: DomainCoordinates,
        destinationAddress: DomainCoordinates,
        businessAccountId: String?,
        dispatchPickupAddressId: String?,
        dispatchDestinationAddressId: String?,
        language: String,
        initialRiderTypeId: String?,
        initialPaymentMethodId: String?,
        orderPickupTime: String?
    ): Result<Fleets> {
        val response = apiClient.execute {
            // The when over RiderType has no else branch, so adding a RiderType value stops
            // compilation here until it is mapped to an OfferType.
            apiClient.api.fetchOffersEta(
                offerType = when (riderType) {
                    RiderType.STANDARD -> OfferType.standard
                    RiderType.DELIVERY -> OfferType.delivery
                },
                pickupLatitude = pickupAddress.latitude,
                pickupLongitude = pickupAddress.longitude,
                destinationLatitude = destinationAddress.latitude,
                destinationLongitude = destinationAddress.longitude,
                businessAccountId = businessAccountId,
                pickupDispatchAddressId = dispatchPickupAddressId,
                destinationDispatchAddressId = dispatchDestinationAddressId,
                lang = language,
                paymentMethodType = initialRiderTypeId,
                paymentMethodId = initialPaymentMethodId,
                pickupTime = orderPickupTime
            )
        }
        // Success is checked before HttpError, and the else branch collapses every remaining
        // NetworkResult subtype into one fixed message with no detail from the response.
        return when (response) {
            is NetworkResult.Success -> {
                val responseBody = response.body
                if (responseBody != null) {
                    Result.Success(responseBody.toOfferGroups())
                } else {
                    Result.Error(AppError("network response error - invalid null response body"))
                }
            }
            is NetworkResult.HttpError -> Result.Error(response.errorBody.toAppError())
            else -> Result.Error(AppError("network error - unable to fetch fleets"))
        }
    }

    /**
     * A null waypoints list is forwarded as null into the request body rather than becoming an
     * empty list, while a non-null list is converted element by element in its original order.
     */
    suspend fun fetchRoutePath(
        pickupLocation: DomainCoordinates,
        destinationLocation: DomainCoordinates,
        waypoints: List<DomainCoordinates>?
    ): Result<DomainRoutePath> {
        val response = apiClient.execute {
            apiClient.api.fetchRoutePath(
                RoutePathRequestBody(
                    pickupLocation.toRouteCoordinates(),
                    destinationLocation.toRouteCoordinates(),
                    waypoints?.map { it.toRouteCoordinates() }
                )
            )
        }
        // Same result mapping as fetchFleets, differing only in the body converter and the
        // fallback message.
        return when (response) {
            is NetworkResult.Success -> {
                val responseBody = response.body
                if (responseBody != null) {
                    Result.Success(responseBody.toDomainRoutePath())
                } else {
                    Result.Error(AppError("network response error - invalid null response body"))
                }
            }
            is NetworkResult.HttpError -> Result.Error(response.errorBody.toAppError())
            else -> Result.Error(AppError("network error - unable to fetch route path"))
        }
    }
}
