package app.coupons

import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.domain.Offer2
import app.booking.state.BookingState
import app.coupon.network.CouponNetworkDataSource
import app.result.Result
import error.AppError

class FetchActiveCouponsForCurrentOfferUseCase(
    private val client: CouponNetworkDataSource,
    private val bookingRepository: FetchCurrentInMemoryBookingUseCase
) {
    suspend fun fetchAllCoupons(): Result<List<Coupon2>> {
        // A NotFound booking returns an error at once; placed and unplaced bookings both supply
        // their offer.
        val offer = when (val booking = bookingRepository.getCurrentBookingFromMemory()) {
            is BookingState.NotFound -> return Result.ErrorResult(AppError("No current booking found"))
            is BookingState.NotPlaced -> booking.domainBooking.offer
            is BookingState.Placed -> booking.domainBooking.offer
        }

        return fetchCouponsForOffer(offer)
    }

    /**
     * A null offer yields an error result without any network call.
     */
    suspend fun fetchCouponsForOffer(offer: Offer2?): Result<List<Coupon2>> {
        return offer?.let {
            // Asks for at most 50 active coupons for the offer's id; the client's result is
            // returned unchanged.
            val response = client.fetchCoupons(size = NUMBER_COUPON_TO_FETCH, status = COUPON_STATUS_ACTIVE, it.id)
            response
        } ?: Result.ErrorResult(AppError("Could not fetch coupons for missing offer id"))
    }

    companion object {
        const val NUMBER_COUPON_TO_FETCH = 50
        const val COUPON_STATUS_ACTIVE = "active"
    }
}
