/*
 * Declares the Retrofit endpoints for listing coupons page by page and for creating coupons; both
 * suspend and return the raw HTTP response.
 */
package app.coupon.network

import com.belronex.core.data.model.coupon.Coupon
import com.belronex.core.data.model.coupon.CouponRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CouponApi {

    /**
     * Retrofit leaves a null filter or offerId out of the query string.
     */
    @GET("/v1/coupons")
    suspend fun getCoupons(
        @Query("page") page: Int,
        @Query("maxPerPage") maxPerPage: Int,
        @Query("filter") filter: String?,
        @Query("offerId") offerId: String?
    ): Response<List<Coupon>>

    @POST("/v2/coupons")
    suspend fun createCoupon(
        @Body couponRequestBody: CouponRequestBody
    ): Response<List<Coupon>>
}
