/*
 * Declares two calls, logging a named event with a bundle and setting one user value, which
 * FirebaseAnalyticsBridge implements.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.common.annotation.KeepForSdk;

public interface AnalyticsBridge {
    @KeepForSdk
    void logEvent(Bundle bundle, String name);

    @KeepForSdk
    void setUserLanguage(String value);
}
