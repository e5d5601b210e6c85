package com.google.android.gms.internal.transportation_consumer;

/**
 * Stand-in for the consumer SDK's gRPC channel warm-up at initialisation; gRPC is not rebuilt
 * (trips are followed on Fleet Engine's REST resource), so there is no channel to warm.
 */
public final class zzazg {
    private zzazg() {
    }

    public static void zzb() {
    }
}
