package com.google.android.gms.internal.transportation_consumer;

/**
 * Stand-in for gRPC's {@link io.grpc.Channel} under the consumer SDK's short name: the channel the
 * SDK's trip client hands out.
 */
public abstract class zzazt extends io.grpc.Channel {
}
