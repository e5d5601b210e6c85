package com.google.android.gms.internal.transportation_consumer;

/** The consumer SDK's crash reporter: a failure is logged before the call rethrows it. */
public final class zzha {
    private zzha() {
    }

    public static void zzb(Throwable error) {
        ErrorReporter.report(error);
    }
}
