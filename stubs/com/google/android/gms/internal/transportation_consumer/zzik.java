package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;

/**
 * Stand-in for the consumer SDK's usage logger (its telemetry is not rebuilt: nothing is kept or
 * sent). It is the crash listener that the SDK's crash reporter tells of a crash.
 */
public final class zzik implements CrashListener {
    public zzik(Context context, zzio sdk, String version, zzbj settings) {
    }

    /** Whether abnormal terminations are reported. */
    public static void zzc(boolean enabled) {
    }

    /** Starts logging. */
    public void zza() {
    }

    /** Stops logging. */
    public void zzb() {
    }

    @Override
    public void onCrash() {
    }
}
