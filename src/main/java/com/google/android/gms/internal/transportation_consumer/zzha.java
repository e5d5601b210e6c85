package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;

/**
 * The consumer SDK's crash reporter: a failure is logged and reported to the SDK's
 * {@link CrashReporter} before the call rethrows it.
 */
public final class zzha {
    private zzha() {
    }

    /** Sets crash reporting up for the SDK's version and build, telling the listener of crashes. */
    public static void zza(Context context, String sdkVersion, String buildFingerprint, CrashListener listener) {
        CrashReporter.init(context, sdkVersion, buildFingerprint, listener);
    }

    public static void zzb(Throwable error) {
        ErrorReporter.report(error);
        CrashReporter.reportCrash(error);
    }
}
