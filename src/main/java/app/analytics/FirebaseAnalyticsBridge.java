/*
 * Passes analytics calls to an AppMeasurementSdk, always under the origin "fcm", and returns early
 * when the static checks of U5.a_2 do not pass. The SDK is required at construction and held for
 * the life of the bridge.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseAnalyticsBridge implements AnalyticsBridge {
    public static volatile FirebaseAnalyticsBridge instance;
    public final AppMeasurementSdk measurementSdk;

    public FirebaseAnalyticsBridge(AppMeasurementSdk appMeasurementSdk) {
        // Fails here on a null SDK rather than later, inside the first logging call.
        Preconditions.checkNotNull(appMeasurementSdk);
        this.measurementSdk = appMeasurementSdk;
        new ConcurrentHashMap();
    }

    @Override // app.analytics.AnalyticsBridge
    @KeepForSdk
    public final void logEvent(Bundle bundle, String name) {
        // The checks run left to right and stop at the first that fails, so later checks are not
        // called once an earlier one fails.
        if (!U5.a_2.c() || !U5.a_2.a(name, bundle) || !U5.a_2.b(bundle, name)) {
            return;
        }
        // The interface takes the bundle first, but the SDK takes origin, name, then bundle.
        this.measurementSdk.logEvent("fcm", name, bundle);
    }

    @Override // app.analytics.AnalyticsBridge
    @KeepForSdk
    public final void setUserLanguage(String value) {
        // Only the first of the three checks used by logEvent guards this call.
        if (!U5.a_2.c()) {
            return;
        }
        // Sets the user property "_ln" to the given value under the same "fcm" origin.
        this.measurementSdk.setUserProperty("fcm", "_ln", value);
    }
}
