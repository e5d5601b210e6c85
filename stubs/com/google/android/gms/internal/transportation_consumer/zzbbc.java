package com.google.android.gms.internal.transportation_consumer;

import io.grpc.ManagedChannelBuilder;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for gRPC's forwarding channel builder under the consumer SDK's short name; hands on to
 * {@link ManagedChannelBuilder}.
 */
public abstract class zzbbc extends zzbcv {
    zzbbc(ManagedChannelBuilder<?> builder) {
        super(builder);
    }

    /** Runs the calls' callbacks on the executor. */
    public final zzbbc zze(Executor executor) {
        builder.executor(executor);
        return this;
    }

    /** Adds interceptors to the calls of the channels built. */
    public final zzbbc zzf(zzazy[] interceptors) {
        builder.intercept(interceptors);
        return this;
    }

    /** Sets how long an idle channel waits before it closes its connections. */
    public final zzbbc zzg(long timeout, TimeUnit unit) {
        builder.idleTimeout(timeout, unit);
        return this;
    }
}
