/*
 * Wraps the coupon API calls by running each one through ApiClient.execute and turning the
 * NetworkResult into a Result of domain coupons. Both methods handle results the same way. A
 * success with a body is mapped through CouponMapper. A success without a body, an error, or any
 * other result becomes an ErrorResult.
 */
package app.coupon.network

import com.belronex.core.data.model.coupon.CouponRequestBody
import domain.coupon.DomainCoupon
import error.AppError
import app.network.toAppError
import app.booking.factory.CouponMapper
import app.core.ApiClient
import app.core.NetworkResult
import app.result.Result

class CouponNetworkDataSource(private val api: ApiClient<CouponApi>) {

    suspend fun createCoupon(body: CouponRequestBody): Result<List<DomainCoupon>> {
        val result = api.execute { api.service.createCoupon(body) }

        return when (result) {
            is NetworkResult.Success -> {
                val coupons = result.data
                // A success with no body still counts as a failure, so callers never get a null
                // list.
                if (coupons != null) {
                    Result.SuccessResult(CouponMapper.toDomainCoupons(coupons))
                } else {
                    Result.ErrorResult(AppError("network response error - invalid null response body"))
                }
            }
            is NetworkResult.Error -> {
                // Passes on the reported error through toAppError instead of a fixed message.
                Result.ErrorResult(result.error.toAppError())
            }
            else -> {
                // Catches any NetworkResult variant that the branches above do not handle.
                Result.ErrorResult(AppError("network error - unable to redeem code"))
            }
        }
    }

    /**
     * Because of the fixed page, coupons beyond the first maxPerPage cannot be reached through
     * this method.
     */
    suspend fun fetchCoupons(maxPerPage: Int, filter: String?, offerId: String?): Result<List<DomainCoupon>> {
        // Always requests the first page
        val result = api.execute { api.service.getCoupons(0, maxPerPage, filter, offerId) }

        return when (result) {
            is NetworkResult.Success -> {
                val coupons = result.data
                if (coupons != null) {
                    Result.SuccessResult(CouponMapper.toDomainCoupons(coupons))
                } else {
                    Result.ErrorResult(AppError("network response error - invalid null response body"))
                }
            }
            is NetworkResult.Error -> {
                Result.ErrorResult(result.error.toAppError())
            }
            else -> {
                Result.ErrorResult(AppError("network error - unable to fetch coupons"))
            }
        }
    }
}
