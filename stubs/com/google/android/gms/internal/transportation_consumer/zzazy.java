package com.google.android.gms.internal.transportation_consumer;

/**
 * Stand-in for the consumer SDK's shaded gRPC client interceptor type (gRPC is not rebuilt: the
 * SDK's trips are followed on Fleet Engine's REST resource). The options carry none.
 */
public interface zzazy {
}
