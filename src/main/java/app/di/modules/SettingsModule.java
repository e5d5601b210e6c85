/*
 * Provides the maximum booking date use case around the payment method fetcher, which fills its
 * repository slot unchecked.
 */
package app.di.modules;

import booking3.GetMaxBookingDateUseCase;
import paymentmethod.fallback.PaymentMethodFetcher;

public final class SettingsModule implements Rk.d_2<Object> {
    public static GetMaxBookingDateUseCase provideCardUseCase(FormInputLabelContent $this$provideCardUseCase, PaymentMethodFetcher maxBookingDateRepository) {
        return new GetMaxBookingDateUseCase(maxBookingDateRepository);
    }
}
