/*
 * Reads the booking held in memory and wraps its selected coupon in a Result.
 */
package app.domain.getcoupon

import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.state.BookingState
import app.result.Result
import domain.coupon.DomainCoupon
import error.AppError

class GetBookingCouponUseCase(
    private val couponRepository: FetchCurrentInMemoryBookingUseCase,
) {

    suspend fun getCouponFromMemory(): Result<DomainCoupon> {
        // Placed and NotPlaced bookings both supply their selectedCoupon, while NotFound gives
        // null.
        return when (val booking = couponRepository.getCurrentBookingFromMemory()) {
            is BookingState.Placed -> booking.domainBooking.selectedCoupon
            is BookingState.NotPlaced -> booking.domainBooking.selectedCoupon
            is BookingState.NotFound -> null
        }.let {
            // A null coupon becomes an ErrorResult whether no booking was found or the booking has
            // no coupon selected.
            if (it != null) Result.SuccessResult(it) else Result.ErrorResult(
                AppError("No coupon available for current booking")
            )
        }
    }
}
