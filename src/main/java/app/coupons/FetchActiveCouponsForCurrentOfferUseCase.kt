/*
 * Fetches active coupons from the coupon network data source, either for a given offer or for the
 * offer of the booking held in memory. fetchAllCoupons reads the in-memory booking, takes its
 * offer and hands it to fetchCouponsForOffer, which delegates to fetchActiveFor with a fixed count
 * and status.
 */
package app.coupons

import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.domain.Offer2
import app.booking.state.BookingState
import app.coupon.network.CouponNetworkDataSource
import app.result.Result
import domain.coupon.DomainCoupon as Coupon2
import error.AppError

class FetchActiveCouponsForCurrentOfferUseCase(
    val client: CouponNetworkDataSource,
    private val bookingRepository: FetchCurrentInMemoryBookingUseCase
) {
    suspend fun fetchAllCoupons(): Result<List<Coupon2>> {
        // A NotFound booking returns an error at once; placed and not-placed bookings both supply
        // their offer.
        val offer = when (val booking = bookingRepository.getCurrentBookingFromMemory()) {
            is BookingState.NotFound -> return Result.ErrorResult(AppError("No current booking found"))
            is BookingState.NotPlaced -> booking.domainBooking.offer
            is BookingState.Placed -> booking.domainBooking.offer
        }

        return fetchCouponsForOffer(offer)
    }

    /** The active coupons for the offer with this id. */
    suspend fun fetchActiveFor(offerId: String?): Result<List<Coupon2>> =
        client.fetchCoupons(NUMBER_COUPON_TO_FETCH, COUPON_STATUS_ACTIVE, offerId)

    suspend fun fetchCouponsForOffer(offer: Offer2?): Result<List<Coupon2>> {
        // A null offer yields an ErrorResult without any network call; otherwise the offer's id is
        // passed on.
        return offer?.let {
            fetchActiveFor(it.id)
        } ?: Result.ErrorResult(AppError("Could not fetch coupons for missing offer id"))
    }

    companion object {
        /**
         * Sent as the requested count, so each call asks for at most 50 coupons.
         */
        const val NUMBER_COUPON_TO_FETCH = 50
        const val COUPON_STATUS_ACTIVE = "active"
    }
}

/** The coupons of an offer, under the name the coupon code use case gives them. */
typealias CouponRepository = FetchActiveCouponsForCurrentOfferUseCase
