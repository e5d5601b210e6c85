/*
 * Retrofit interface for the offers backend, with a GET that returns offers for a pickup and
 * destination pair and a POST that fetches a route path. Both are suspend functions returning raw
 * Response wrappers, so callers must inspect status and body themselves.
 */
package offers.datasource

import com.belronex.core.data.model.offer.OfferType
import com.belronex.core.data.model.offer.OffersResponse
import com.belronex.core.data.model.routePath.RoutePathRequestBody
import com.belronex.core.data.model.routePath.RoutePathResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OfferApi {
    /**
     * offerType fills the path segment, and Retrofit omits any nullable query parameter passed as
     * null from the URL.
     */
    @GET("v4/offersEta/{offerType}")
    suspend fun fetchOffersEta(
        @Path("offerType") offerType: OfferType,
        @Query("pickupLatitude") pickupLatitude: Double,
        @Query("pickupLongitude") pickupLongitude: Double,
        @Query("destinationLatitude") destinationLatitude: Double,
        @Query("destinationLongitude") destinationLongitude: Double,
        @Query("businessAccountId") businessAccountId: String?,
        @Query("pickupDispatchAddressId") pickupDispatchAddressId: String?,
        @Query("destinationDispatchAddressId") destinationDispatchAddressId: String?,
        @Query("lang") lang: String,
        @Query("paymentMethodType") paymentMethodType: String?,
        @Query("paymentMethodId") paymentMethodId: String?,
        @Query("pickupTime") pickupTime: String?
    ): Response<OffersResponse>

    /**
     * The route endpoint takes its coordinates as a serialized request body rather than as query
     * parameters.
     */
    @POST("v1/geo/route/path")
    suspend fun fetchRoutePath(
        @Body requestBody: RoutePathRequestBody
    ): Response<RoutePathResponse>
}
