package com.google.android.gms.internal.transportation_consumer;

import io.grpc.ManagedChannelBuilder;

/**
 * Stand-in for gRPC's managed channel builder under the consumer SDK's short name; hands on to
 * {@link ManagedChannelBuilder}.
 */
public abstract class zzbcv {
    final ManagedChannelBuilder<?> builder;

    zzbcv(ManagedChannelBuilder<?> builder) {
        this.builder = builder;
    }

    /** Adds an interceptor to the calls of the channels built. */
    public final zzbcv zzc(zzazy interceptor) {
        builder.intercept(interceptor);
        return this;
    }

    /** Builds the channel. */
    public final zzbct zzd() {
        return new zzbct(builder.build());
    }
}
