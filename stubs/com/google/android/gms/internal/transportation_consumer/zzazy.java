package com.google.android.gms.internal.transportation_consumer;

/**
 * Stand-in for gRPC's client interceptor under the consumer SDK's short name: an
 * {@link io.grpc.ClientInterceptor}, which gRPC serves.
 */
public interface zzazy extends io.grpc.ClientInterceptor {
}
