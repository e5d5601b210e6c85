package modules;

import app.bindings.EmptyHolder;
import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.tormenix.ManageTormenixPaymentPropertiesInBookingUseCaseImpl;

/**
 * The payment properties of the booking being made, as the offer screen takes them (the settings
 * navigator and payment configuration it also provides wait on classes no file holds); the module is
 * never read.
 */
public final class SettingsNavigatorProviders implements Rk.d_2<Object> {
    public static ManageTormenixPaymentPropertiesInBookingUseCaseImpl provideBookingInProgressUseCase(
            EmptyHolder $this$provideBookingInProgressUseCase, FetchCurrentInMemoryBookingUseCase fetchBooking,
            CurrentBookingHolder currentBookingHolder) {
        return new ManageTormenixPaymentPropertiesInBookingUseCaseImpl(fetchBooking, currentBookingHolder);
    }
}
