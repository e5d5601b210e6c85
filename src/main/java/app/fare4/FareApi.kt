/*
 * Retrofit declaration of the fare call: it POSTs a FetchFareRequestBody with corporation, payment
 * type and coupon ids as query parameters and returns the raw Response.
 */
package app.fare4

import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Body
import com.belronex.core.data.model.fare.FareResponse
import com.belronex.core.data.model.fare.FetchFareRequestBody

interface FareApi {
    /**
     * Retrofit repeats couponIds[] once per id, so an empty list adds no coupon parameter, and a
     * null corporationId or paymentMethodType is left out of the query.
     */
    @POST("/v2/fare")
    suspend fun fetchFare(
        @Query("corporationId") corporationId: String?,
        @Query("paymentMethodType") paymentMethodType: String?,
        @Query("couponIds[]") couponIds: List<String>,
        @Body fetchFareRequestBody: FetchFareRequestBody
    ): Response<FareResponse>
}
