/*
 * Static holder for a shared FirebaseAnalytics instance and a lock object.
 */
package app.analytics2;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsHolder {
    public static volatile FirebaseAnalytics analytics;

    public static final Object lock = new Object();
}
