package modules;

import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.domain.getcoupon.GetBookingCouponUseCase;

/**
 * The booking in memory's coupon (the about screen's view model, which it also provides, waits on
 * the pager state accessor, out); the module is never read.
 */
public final class AboutViewModelProviders implements Rk.d_2<Object> {
    public static GetBookingCouponUseCase provideGetBookingCouponUseCase(BookingUseCaseModule $this$provideGetBookingCouponUseCase,
            FetchCurrentInMemoryBookingUseCase fetchCurrentBooking) {
        return new GetBookingCouponUseCase(fetchCurrentBooking);
    }
}
