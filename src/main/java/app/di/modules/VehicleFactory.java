/*
 * Builds the coupons-with-selection use case from the active-coupons use case and the in-memory
 * current booking, in that order. A new instance is made per call.
 */
package app.di.modules;

import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.coupons.FetchActiveCouponsForCurrentOfferUseCase;
import app.coupons.FetchCouponsWithSelectionUseCaseImpl;

public final class VehicleFactory implements Rk.d_2<Object> {
    public static FetchCouponsWithSelectionUseCaseImpl provideVehicleState(ReservedFareCache state, FetchActiveCouponsForCurrentOfferUseCase activeCouponsUseCase, FetchCurrentInMemoryBookingUseCase currentBookingSource) {
        return new FetchCouponsWithSelectionUseCaseImpl(activeCouponsUseCase, currentBookingSource);
    }
}
