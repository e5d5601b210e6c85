package com.google.android.gms.internal.transportation_consumer;

/**
 * Stand-in for the consumer SDK's usage-logging settings that {@code ConsumerApi} hands its usage
 * logger (the telemetry is not rebuilt; there is one, empty, setting).
 */
public final class zzbj {
    private static final zzbj DEFAULT = new zzbj();

    private zzbj() {
    }

    public static zzbj zza() {
        return DEFAULT;
    }
}
