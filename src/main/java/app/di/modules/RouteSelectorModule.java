/*
 * Provides the placed pickup address use case, built from the in-memory booking fetch and the
 * booking holder without null checks; the receiver is unused.
 */
package app.di.modules;

import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import saveaddress.SavePlacedCurrentBookingPickupAddressUseCase;

public final class RouteSelectorModule implements Rk.d_2<Object> {
    public static SavePlacedCurrentBookingPickupAddressUseCase provideRouteSelector(FormInputLabelContent $this$provideRouteSelector, FetchCurrentInMemoryBookingUseCase fetchUseCase, CurrentBookingHolder currentBookingHolder) {
        return new SavePlacedCurrentBookingPickupAddressUseCase(fetchUseCase, currentBookingHolder);
    }
}
