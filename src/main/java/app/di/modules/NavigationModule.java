/*
 * Provides the placed destination address use case, built from the in-memory booking fetch and the
 * booking holder with no null checks.
 */
package app.di.modules;

import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import saveaddress.SavePlacedCurrentBookingDestinationAddressUseCase;

public final class NavigationModule implements Rk.d_2<Object> {
    public static SavePlacedCurrentBookingDestinationAddressUseCase provideNavigationUseCase(FormInputLabelContent $this$provideNavigationUseCase, FetchCurrentInMemoryBookingUseCase fetchUseCase, CurrentBookingHolder currentBookingHolder) {
        return new SavePlacedCurrentBookingDestinationAddressUseCase(fetchUseCase, currentBookingHolder);
    }
}
