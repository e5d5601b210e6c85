package taldetix;

import inject.HostProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import internal.LauncherFactory;
import internal.ProviderAdapter;

/**
 * Each get wraps the launcher source in a host provider and returns a new
 * PaymentLauncherHostFunction. The configuration is read through that provider when the function
 * is invoked.
 */
public final class PaymentLauncherFactoryProvider implements Factory {

    public final LauncherFactory contextProvider;

    public PaymentLauncherFactoryProvider(LauncherFactory contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        LauncherFactory launcherFactory = this.contextProvider;
        ProviderAdapter providerAdapter = new ProviderAdapter(launcherFactory);
        HostProvider instanceProvider = (Object) providerAdapter instanceof HostProvider ? (HostProvider) (Object) providerAdapter : new DoubleCheck<>(providerAdapter);
        return new PaymentLauncherHostFunction(instanceProvider);
    }
}
