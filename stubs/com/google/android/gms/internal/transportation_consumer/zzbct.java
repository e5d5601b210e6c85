package com.google.android.gms.internal.transportation_consumer;

import io.grpc.CallOptions;
import io.grpc.ClientCall;
import io.grpc.ManagedChannel;
import io.grpc.MethodDescriptor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for gRPC's managed channel under the consumer SDK's short name; hands on to the
 * {@link ManagedChannel} gRPC builds.
 */
public final class zzbct extends zzazt {
    private final ManagedChannel channel;

    zzbct(ManagedChannel channel) {
        this.channel = channel;
    }

    /** Shuts the channel down. */
    public final zzbct zzd() {
        channel.shutdown();
        return this;
    }

    /** Waits for the channel to terminate. */
    public final boolean zze(long timeout, TimeUnit unit) throws InterruptedException {
        return channel.awaitTermination(timeout, unit);
    }

    @Override
    public <RequestT, ResponseT> ClientCall<RequestT, ResponseT> newCall(
            MethodDescriptor<RequestT, ResponseT> method, CallOptions callOptions) {
        return channel.newCall(method, callOptions);
    }

    @Override
    public String authority() {
        return channel.authority();
    }
}
