package modules;

import app.configuration.ConfigurationRepository;
import custom.fields.store.CustomFieldsStore;
import googlepay.prompt.RequestGooglePayPromptUseCase;
import payment3.PaymentFlow;
import paymentmethod.fallback.PaymentMethodFetcher;

/** The Google Pay prompt's use case, over the preferences, the payment flow and the payment method source; the module is never read. */
public final class GooglePayProviders implements Rk.d_2<Object> {
    public static RequestGooglePayPromptUseCase provideGooglePayPromptUseCase(BookingSetupModule $this$provideGooglePayPromptUseCase,
            CustomFieldsStore preferencesRepository, PaymentFlow paymentFlow, PaymentMethodFetcher paymentMethodSource,
            ConfigurationRepository configurationRepository) {
        return new RequestGooglePayPromptUseCase(preferencesRepository, paymentFlow, paymentMethodSource, configurationRepository);
    }
}
