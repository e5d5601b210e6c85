package com.google.android.gms.internal.transportation_consumer;

import io.grpc.CallOptions;
import io.grpc.Channel;

/** Stand-in for the gRPC stub of Fleet Engine's trip service, made by {@link zzays}. */
public final class zzayr extends zzbuo<zzayr> {
    zzayr(Channel channel, CallOptions callOptions) {
        super(channel, callOptions);
    }

    @Override
    protected zzayr build(Channel channel, CallOptions callOptions) {
        return new zzayr(channel, callOptions);
    }
}
