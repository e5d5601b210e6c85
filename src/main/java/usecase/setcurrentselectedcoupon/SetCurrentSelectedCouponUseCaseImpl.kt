/*
 * Checks and sets the selected coupon on the booking held in memory. Both are allowed only while
 * the booking is not yet placed, and the changed booking is saved through the current booking
 * holder's repository.
 */
package usecase.setcurrentselectedcoupon

import app.booking.current.CurrentBookingHolder
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.state.BookingState
import app.result.Outcome
import domain.coupon.DomainCoupon
import error.AppError

class SetCurrentSelectedCouponUseCaseImpl(
    private val bookingRepository: FetchCurrentInMemoryBookingUseCase,
    private val couponRepository: CurrentBookingHolder
) {

    /**
     * Returns true only for a not-placed booking that has no coupon yet. Placed or missing
     * bookings give false.
     */
    suspend fun canAddCoupon(): Boolean {
        return when (val booking = bookingRepository.getCurrentBookingFromMemory()) {
            is BookingState.NotPlaced -> booking.domainBooking.selectedCoupon == null
            else -> false
        }
    }

    /**
     * Does not consult canAddCoupon, so an existing coupon is replaced, and passing null clears
     * it. The outcome of the save is returned as is.
     */
    suspend fun setCurrentSelectedCoupon(coupon: DomainCoupon?): Outcome {
        return when (val booking = bookingRepository.getCurrentBookingFromMemory()) {
            is BookingState.NotPlaced -> {
                // The booking is changed in place before saving, so the saved booking carries the
                // new coupon.
                booking.domainBooking.selectedCoupon = coupon
                couponRepository.currentBookingRepository.saveBooking(booking.domainBooking)
            }

            else -> Outcome.Failure(error = AppError("Can only set a coupon on a NotPlacedBooking"))
        }
    }
}
