/*
 * Static providers for applying a coupon based on the payment method, fetching the current booking
 * addresses and a location source for maps. Each builds a new object from its inputs and keeps no
 * state.
 */
package app.di.modules;

import activitytracking.ActivityContextHolder;
import app.bindings.EmptyHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.coupon2.ApplyCouponCodeBasedOnPaymentMethodUseCase;
import app.coupons.FetchActiveCouponsForCurrentOfferUseCase;
import app.domain.bookingaddresses.FetchCurrentBookingAddressesUseCase;
import com.google.android.gms.maps.LocationSource;
import app.scope.ActivityScope;
import usecase.setcurrentselectedcoupon.SetCurrentSelectedCouponUseCaseImpl;

public final class MiscServicesModule implements Rk.d_2 {
    /**
     * The active coupons fetch, named clock here, and the coupon selection use case are passed
     * unchecked.
     */
    public static ApplyCouponCodeBasedOnPaymentMethodUseCase provideDocumentService(EmptyHolder $this$provideDocumentService, FetchActiveCouponsForCurrentOfferUseCase clock, SetCurrentSelectedCouponUseCaseImpl setCurrentSelectedCouponUseCase) {
        return new ApplyCouponCodeBasedOnPaymentMethodUseCase(clock, setCurrentSelectedCouponUseCase);
    }

    /**
     * Wraps the booking fetch unchecked; the receiver is unused.
     */
    public static FetchCurrentBookingAddressesUseCase provideStatusUseCase(FormInputLabelContent $this$provideStatusUseCase, FetchCurrentInMemoryBookingUseCase fetchUseCase) {
        return new FetchCurrentBookingAddressesUseCase(fetchUseCase);
    }

    /**
     * Returns the activity location source as a Google Maps LocationSource, built around the
     * context provider after it is null-checked. The ActivityScope argument is ignored.
     */
    public static LocationSource provideLocationSource(ActivityScope activityContextHolder, ActivityContextHolder contextProvider) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        return new ActivityLocationSource(contextProvider);
    }
}
