/*
 * Combines the active coupons of the current booking's offer with that booking's selected coupon
 * into a ListWithSelection. fetchCoupons fetches the coupons first and reads the selection only if
 * that succeeds, so on the success path the in-memory booking is read twice, once in each use
 * case.
 */
package app.coupons

import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.state.BookingState
import app.result.Result
import domain.coupon.DomainCoupon as Coupon2
import domain.coupon.DomainCoupon as Selection
import error.AppError
import payment2.ListWithSelection

class FetchCouponsWithSelectionUseCaseImpl(
    val activeCouponsUseCase: FetchActiveCouponsForCurrentOfferUseCase,
    private val currentBookingSource: FetchCurrentInMemoryBookingUseCase
) {
    suspend fun fetchCoupons(): Result<ListWithSelection<Coupon2>> {
        val couponsResult = activeCouponsUseCase.fetchAllCoupons()
        // Any coupon fetch error is replaced by a generic message, so the original error is not
        // passed on.
        return when (couponsResult) {
            is Result.ErrorResult -> Result.ErrorResult(AppError("Unable to fetch coupons"))
            is Result.SuccessResult -> when (val selectResult = getSelectionResult()) {
                is Result.ErrorResult -> selectResult
                is Result.SuccessResult -> {
                    val selection = selectResult.data
                    val data = couponsResult.data
                    Result.SuccessResult(ListWithSelection(selection, data))
                }
            }
        }
    }

    /**
     * A null selected coupon still counts as success; only a missing booking is an error.
     */
    suspend fun getSelectionResult(): Result<Selection?> {
        return when (val booking = currentBookingSource.getCurrentBookingFromMemory()) {
            is BookingState.NotFound -> Result.ErrorResult(AppError("Unable to fetch current booking"))
            is BookingState.NotPlaced -> Result.SuccessResult(booking.domainBooking.selectedCoupon)
            is BookingState.Placed -> Result.SuccessResult(booking.domainBooking.selectedCoupon)
        }
    }
}
