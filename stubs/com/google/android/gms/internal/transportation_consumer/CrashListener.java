package com.google.android.gms.internal.transportation_consumer;

/** The consumer SDK's listener that {@link CrashReporter} tells of a crash it reports. */
public interface CrashListener {
    void onCrash();
}
