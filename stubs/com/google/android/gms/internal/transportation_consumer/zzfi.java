package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;

/**
 * Stand-in for the consumer SDK's background warm-up at initialisation (loading its resources for
 * a version); the renderer and its resources are not rebuilt, so there is nothing to load.
 */
public final class zzfi {
    private zzfi() {
    }

    public static void zza(Context context, String sdkVersion) {
    }
}
