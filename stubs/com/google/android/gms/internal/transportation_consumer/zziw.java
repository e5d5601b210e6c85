package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;

/**
 * Stand-in for the consumer SDK's process set-up at {@code ConsumerApi.initialize}: it keeps the
 * application context (the SDK's native and gRPC set-up is not rebuilt).
 */
public final class zziw {
    private static volatile Context applicationContext;

    private zziw() {
    }

    public static void zza(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
