/*
 * Sets the currently selected coupon from the payment method. Without a wallet or personal card,
 * the selection is cleared. Otherwise the first active coupon found for the given code is
 * selected, and the selection is cleared if there is none. onComplete runs once, after the
 * selection is set, on every path. areCouponsAvailableForOffer queries the same repository but
 * only checks whether any active coupon exists.
 */
package app.coupon2

import app.booking.AppLogger
import app.booking.domain.Offer2
import app.booking.simpleNameOf
import app.coupons.CouponRepository
import app.parcel.PaymentMethod2
import app.parcel.isWalletOrPersonalCard
import app.result.Result
import domain.coupon.DomainCoupon
import error.AppError
import usecase.setcurrentselectedcoupon.SetCurrentSelectedCouponUseCaseImpl

class ApplyCouponCodeBasedOnPaymentMethodUseCase(
    val couponRepository: CouponRepository,
    val couponApplier: SetCurrentSelectedCouponUseCaseImpl
) {
    suspend fun applyRemoveCouponBasedOnConditions(
        couponCode: String,
        paymentMethod: PaymentMethod2?,
        onComplete: () -> Unit
    ) {

        // A null payment method is treated like an ineligible one, and the early return skips the
        // repository fetch entirely.
        if (paymentMethod == null || !paymentMethod.isWalletOrPersonalCard) {
            couponApplier.setCurrentSelectedCoupon(null)
            onComplete()
            return
        }

        // couponCode is the key used to look up active coupons.
        when (val result = addFirstCouponToTheOffer(couponCode)) {
            is Result.SuccessResult -> {
                couponApplier.setCurrentSelectedCoupon(result.data)
            }

            is Result.ErrorResult -> {
                couponApplier.setCurrentSelectedCoupon(null)
            }
        }

        onComplete()
    }

    /**
     * Repository errors are logged and replaced by a fixed message, so the original error is not
     * passed on. An empty list also yields an ErrorResult.
     */
    suspend fun addFirstCouponToTheOffer(offerId: String): Result<DomainCoupon> {
        return when (val result = couponRepository.fetchActiveFor(offerId)) {
            is Result.ErrorResult -> {
                AppLogger.error(simpleNameOf(), "Error fetching coupons")
                Result.ErrorResult(AppError("Error fetching coupons"))
            }

            is Result.SuccessResult -> {
                val coupons = result.data
                if (coupons.isNotEmpty()) {
                    // When several coupons are active, only the first in the returned order is
                    // used; for example, [A, B] selects A.
                    Result.SuccessResult(coupons.first())
                } else {
                    Result.ErrorResult(AppError("No coupons available"))
                }
            }
        }
    }

    /**
     * A fetch failure is reported as false, just like an empty coupon list.
     */
    suspend fun areCouponsAvailableForOffer(offer: Offer2): Boolean {
        return when (val result = couponRepository.fetchActiveFor(offer.id)) {
            is Result.ErrorResult -> false
            is Result.SuccessResult -> result.data.isNotEmpty()
        }
    }
}
