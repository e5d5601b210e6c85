package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;
import io.grpc.ManagedChannelBuilder;

/**
 * Stand-in for gRPC's Android channel builder under the consumer SDK's short name. gRPC's Android
 * transport is not served here: the channel is built by {@link ManagedChannelBuilder} for the
 * target, with whichever transport the class path provides; the context is kept.
 */
public final class zzbev extends zzbbc {
    private Context context;

    private zzbev(ManagedChannelBuilder<?> builder) {
        super(builder);
    }

    /** A builder for a channel to the target address. */
    public static zzbev zzh(String target) {
        return new zzbev(ManagedChannelBuilder.forTarget(target));
    }

    /** Sets the application context the channel watches the network through. */
    public final zzbev zzi(Context context) {
        this.context = context;
        return this;
    }
}
