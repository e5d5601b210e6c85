/*
 * Given a host, chooses a payment relay starter. It builds a Modern starter around the
 * configuration's launcher callback when that callback is set, and otherwise a Legacy starter
 * built on the host.
 */
package taldetix;

import com.stripe.android.PaymentRelayStarter;

import app.factories.PaymentConfiguration;

import app.hilt.internal.GeneratedComponent;

import dagger.internal.Provider;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import androidx.activity.result.ActivityResultLauncher;

public final class PaymentLauncherHostFunction implements Function1 {

    public final Provider hostProvider;

    public PaymentLauncherHostFunction(Provider hostProvider) {
        this.hostProvider = hostProvider;
    }

    @Override
    public final Object invoke(Object obj) {
        GeneratedComponent host = (GeneratedComponent) obj;
        // The host must be non-null even when a callback exists and the host is not used.
        Intrinsics.checkNotNullParameter(host, "host");
        // The provider is read on every call, and the callback's presence alone decides which
        // starter is built.
        ActivityResultLauncher<PaymentRelayStarter.Args> paymentLauncherCallback = ((PaymentConfiguration) this.hostProvider.get()).paymentLauncherCallback;
        return paymentLauncherCallback != null ? new PaymentRelayStarter.Modern(paymentLauncherCallback) : new PaymentRelayStarter.Legacy(host);
    }
}
