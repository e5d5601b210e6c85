package modules;

import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import paymentmethod.fallback.FetchCurrentBookingPaymentMethodUseCase;

/**
 * The payment method of the booking in memory (the settings screen's view model, which it also
 * provides, waits on its navigator's graph, which no file holds); the module is never read.
 */
public final class SettingsViewModelProviders implements Rk.d_2<Object> {
    public static FetchCurrentBookingPaymentMethodUseCase provideBookingPaymentMethodSource(
            BookingSetupModule $this$provideBookingPaymentMethodSource, FetchCurrentInMemoryBookingUseCase fetchCurrentBooking) {
        return new FetchCurrentBookingPaymentMethodUseCase(fetchCurrentBooking);
    }
}
