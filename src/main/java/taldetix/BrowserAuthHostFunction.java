/*
 * Decides how browser authentication is launched for a given host. If the payment configuration
 * carries an activity-result launcher, it is wrapped as a registered contract. Otherwise a default
 * contract is built from the host and the stored return URL.
 */
package taldetix;

import auth.BrowserAuthContract;

import com.stripe.android.auth.PaymentBrowserAuthContract;

import app.factories.PaymentConfiguration;

import app.hilt.internal.GeneratedComponent;

import dagger.internal.Provider;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import androidx.activity.result.ActivityResultLauncher;

import urls.ReturnUrl;

public final class BrowserAuthHostFunction implements Function1 {

    public final Provider hostProvider;

    public final ReturnUrl returnUrlProvider;

    public BrowserAuthHostFunction(Provider hostProvider, ReturnUrl returnUrlProvider) {
        this.hostProvider = hostProvider;
        this.returnUrlProvider = returnUrlProvider;
    }

    @Override
    public final Object invoke(Object obj) {
        GeneratedComponent host = (GeneratedComponent) obj;
        // A null host throws here, even when the registered-launcher branch would not use it.
        Intrinsics.checkNotNullParameter(host, "host");
        // The configuration is fetched from the provider on each call. When that provider
        // memoizes, every call sees the same configuration and therefore the same branch.
        ActivityResultLauncher<PaymentBrowserAuthContract.Args> browserAuthCallback = ((PaymentConfiguration) this.hostProvider.get()).browserAuthCallback;
        return browserAuthCallback != null ? new BrowserAuthContract.Registered(browserAuthCallback) : new BrowserAuthContract.Default(host, this.returnUrlProvider);
    }
}
