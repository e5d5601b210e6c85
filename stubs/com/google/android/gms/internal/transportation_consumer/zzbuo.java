package com.google.android.gms.internal.transportation_consumer;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractStub;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for gRPC's stub base under the consumer SDK's short name; hands on to
 * {@link AbstractStub}.
 */
public abstract class zzbuo<S extends zzbuo<S>> extends AbstractStub<S> {
    protected zzbuo(Channel channel, CallOptions callOptions) {
        super(channel, callOptions);
    }

    /** The channel the stub calls on. */
    public final Channel zzc() {
        return getChannel();
    }

    /** The options of the stub's calls. */
    public final CallOptions zzd() {
        return getCallOptions();
    }

    /** A stub whose calls end after the duration from their start. */
    public final S zze(long duration, TimeUnit unit) {
        return withDeadlineAfter(duration, unit);
    }

    /** A stub whose calls carry the option. */
    public final <T> S zzf(CallOptions.Key<T> key, T value) {
        return withOption(key, value);
    }
}
