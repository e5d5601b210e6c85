// Stand-in for Firebase Analytics (not served outside Google's repository; the analytics service
// is not rebuilt): one instance per process, kept in the app's AnalyticsHolder, that keeps the
// events logged to it in order, as the service would receive them.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.analytics2.AnalyticsHolder;

public final class FirebaseAnalytics {

    /** One logged event: its name and a copy of its parameters. */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private final List<LoggedEvent> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        if (AnalyticsHolder.analytics == null) {
            synchronized (AnalyticsHolder.lock) {
                if (AnalyticsHolder.analytics == null) {
                    AnalyticsHolder.analytics = new FirebaseAnalytics();
                }
            }
        }
        return AnalyticsHolder.analytics;
    }

    public void logEvent(String name, Bundle params) {
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        synchronized (events) {
            events.add(new LoggedEvent(name, copy));
        }
        Log.d("FA", "Logging event: " + name + ", " + copy);
    }

    /** The user the events are counted for; null for none. */
    public void setUserId(String id) {
        Log.d("FA", "Setting user id: " + id);
    }

    public List<LoggedEvent> getLoggedEvents() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }
}
