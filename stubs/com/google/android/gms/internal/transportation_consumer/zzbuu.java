package com.google.android.gms.internal.transportation_consumer;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.StatusRuntimeException;
import io.grpc.stub.ClientCalls;

/**
 * Stand-in for gRPC's client calls under the consumer SDK's short name; hands on to
 * {@link ClientCalls}, a failed call thrown as {@link zzbei}.
 */
public final class zzbuu {
    private zzbuu() {
    }

    /** Makes a unary call and waits for its reply. */
    public static <RequestT, ResponseT> ResponseT zza(Channel channel,
            MethodDescriptor<RequestT, ResponseT> method, CallOptions callOptions, RequestT request) {
        try {
            return ClientCalls.blockingUnaryCall(channel, method, callOptions, request);
        } catch (StatusRuntimeException failure) {
            throw new zzbei(failure);
        }
    }
}
