package offers.datasource

import com.belronex.core.data.model.offer.OfferType
import com.belronex.core.data.model.routePath.RoutePathRequestBody
import com.belronex.core.data.model.routePath.toDomainRoutePath
import com.belronex.core.data.model.routePath.toRouteCoordinates
import domain.DomainOfferType
import error.AppError
import errors.ErrorMapper
import app.domain.address.DomainCoordinates
import app.booking.factory.OfferMapper
import app.core.ApiClient
import network.ApiResult
import result.Result

internal class OfferNetworkDataSource(
    private val apiClient: ApiClient<OfferApi>
) {
    /**
     * Returns offer groups, or a failure for a null body, a mapped API error, or any other result.
     */
    suspend fun fetchFleets(
        domainOfferType: DomainOfferType,
        pickupLocation: DomainCoordinates,
        destinationLocation: DomainCoordinates,
        businessAccountId: String,
        pickupDispatchAddressId: String,
        destinationDispatchAddressId: String,
        lang: String,
        paymentMethodType: String,
        paymentMethodId: String,
        pickupTime: String
    ): Result<List<OffersGroup>, AppError> {
        val response = apiClient.execute {
            apiClient.api.fetchOffersEta(
                offerType = when (domainOfferType) {
                    DomainOfferType.STANDARD -> OfferType.standard
                    DomainOfferType.DELIVERY -> OfferType.delivery
                },
                pickupLatitude = pickupLocation.latitude,
                pickupLongitude = pickupLocation.longitude,
                destinationLatitude = destinationLocation.latitude,
                destinationLongitude = destinationLocation.longitude,
                businessAccountId = businessAccountId,
                pickupDispatchAddressId = pickupDispatchAddressId,
                destinationDispatchAddressId = destinationDispatchAddressId,
                lang = lang,
                paymentMethodType = paymentMethodType,
                paymentMethodId = paymentMethodId,
                pickupTime = pickupTime
            )
        }
        return when (response) {
            is ApiResult.Success -> {
                val responseBody = response.body
                // A successful status with an empty body is treated as a failure, not as an empty
                // list.
                if (responseBody != null) {
                    Result.Success(OfferMapper.toOfferGroups(responseBody))
                } else {
                    Result.Failure(AppError("network response error - invalid null response body"))
                }
            }
            is ApiResult.Error -> Result.Failure(ErrorMapper.toAppError(response.error))
            else -> Result.Failure(AppError("network error - unable to fetch fleets"))
        }
    }

    /**
     * Null waypoints stay null in the request body rather than becoming an empty list.
     */
    suspend fun fetchRoutePath(
        pickupLocation: DomainCoordinates,
        destinationLocation: DomainCoordinates,
        waypoints: List<DomainCoordinates>?
    ): Result<DomainRoutePath, AppError> {
        val response = apiClient.execute {
            apiClient.api.fetchRoutePath(
                RoutePathRequestBody(
                    pickupLocation.toRouteCoordinates(),
                    destinationLocation.toRouteCoordinates(),
                    waypoints?.map { it.toRouteCoordinates() }
                )
            )
        }
        return when (response) {
            is ApiResult.Success -> {
                val responseBody = response.body
                // As with fleets, a success without a body becomes a failure rather than an empty
                // route.
                if (responseBody != null) {
                    Result.Success(responseBody.toDomainRoutePath())
                } else {
                    Result.Failure(AppError("network response error - invalid null response body"))
                }
            }
            is ApiResult.Error -> Result.Failure(ErrorMapper.toAppError(response.error))
            else -> Result.Failure(AppError("network error - unable to fetch route path"))
        }
    }
}
