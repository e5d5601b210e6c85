/*
 * Builds a BrowserAuthHostFunction from a host provider and a return-URL provider. The host
 * provider is adapted and wrapped so the function reads one shared instance. The return URL is
 * resolved on each get and passed in directly.
 */
package taldetix;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import internal.ProviderAdapter;

import kotlin.jvm.internal.Intrinsics;

import urls.ReturnUrl;

public final class BrowserAuthFactoryProvider implements Factory {

    public final Provider hostProvider;

    public final Provider returnUrlProvider;

    public BrowserAuthFactoryProvider(Provider hostProvider, Provider returnUrlProvider) {
        this.hostProvider = hostProvider;
        this.returnUrlProvider = returnUrlProvider;
    }

    @Override
    public final Object get() {
        Provider hostSource = this.hostProvider;
        ProviderAdapter providerAdapter = new ProviderAdapter(hostSource);
        // Reuses the adapter when it is already lazy, otherwise wraps it once.
        dagger.internal.Provider instanceProvider = (Object) providerAdapter instanceof DoubleCheck ? (dagger.internal.Provider) (Object) providerAdapter : DoubleCheck.provider(providerAdapter);
        // Fetching the return URL eagerly means a null value fails this get, not a later call of
        // the function.
        ReturnUrl returnUrl = (ReturnUrl) this.returnUrlProvider.get();
        Intrinsics.checkNotNullParameter(returnUrl, "defaultReturnUrl");
        // Each get yields a new function with its own memoizing wrapper. The host value is
        // therefore computed at most once per returned function.
        return new BrowserAuthHostFunction(instanceProvider, returnUrl);
    }
}
