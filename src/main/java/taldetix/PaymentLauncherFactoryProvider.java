/*
 * Wraps the payment-configuration factory in a memoizing provider and hands it to a new
 * PaymentLauncherHostFunction on each get.
 */
package taldetix;

import dagger.internal.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import internal.ProviderAdapter;

public final class PaymentLauncherFactoryProvider implements Factory {

    public final PaymentConfigurationProvider contextProvider;

    public PaymentLauncherFactoryProvider(PaymentConfigurationProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        PaymentConfigurationProvider launcherFactory = this.contextProvider;
        ProviderAdapter providerAdapter = new ProviderAdapter(launcherFactory);
        // DoubleCheck builds the configuration at most once per returned function. Later calls of
        // that function reuse it instead of running PaymentConfigurationProvider.get again, which
        // would create a fresh configuration.
        Provider instanceProvider = (Object) providerAdapter instanceof DoubleCheck ? (Provider) (Object) providerAdapter : DoubleCheck.provider(providerAdapter);
        return new PaymentLauncherHostFunction(instanceProvider);
    }
}
