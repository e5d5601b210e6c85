package modules;

import app.configuration.ConfigurationRepository;
import paymentmethod.fallback.FetchCashSupportedPaymentMethodWithFallbackUseCase;
import paymentmethod.fallback.FetchCurrentPaymentMethodForSelectedIdUseCase;

/** The selected payment method, else cash where the configuration allows it; the module is never read. */
public final class PaymentMethodSourceProviders implements Rk.d_2<Object> {
    public static FetchCashSupportedPaymentMethodWithFallbackUseCase provideConfiguredPaymentMethodSource(
            BookingSetupModule $this$provideConfiguredPaymentMethodSource, ConfigurationRepository configurationRepository,
            FetchCurrentPaymentMethodForSelectedIdUseCase selectedPaymentMethod) {
        return new FetchCashSupportedPaymentMethodWithFallbackUseCase(selectedPaymentMethod, configurationRepository);
    }
}
