package com.google.android.gms.internal.transportation_consumer;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import java.io.InputStream;

/**
 * Stand-in for the gRPC service class of Fleet Engine's trip service (its generated code is not in
 * the app): the GetTrip method and the service's stub. The trip messages' wire schema is
 * not in the app either, so the method's messages cannot be put on the wire: a call fails
 * with that reason (trips are followed over REST).
 */
public final class zzays {
    private static final MethodDescriptor<zzaxp, zzaym> GET_TRIP =
            MethodDescriptor.<zzaxp, zzaym>newBuilder()
                    .setType(MethodDescriptor.MethodType.UNARY)
                    .setFullMethodName(MethodDescriptor.generateFullMethodName(
                            "maps.fleetengine.v1.TripService", "GetTrip"))
                    .setRequestMarshaller(new NoWireFormat<>())
                    .setResponseMarshaller(new NoWireFormat<>())
                    .build();

    private zzays() {
    }

    /** The GetTrip method. */
    public static MethodDescriptor<zzaxp, zzaym> zza() {
        return GET_TRIP;
    }

    /** A stub of the service on the channel. */
    public static zzayr zzb(Channel channel) {
        return new zzayr(channel, CallOptions.DEFAULT);
    }

    private static final class NoWireFormat<T> implements MethodDescriptor.Marshaller<T> {
        @Override
        public InputStream stream(T value) {
            throw new UnsupportedOperationException("The trip messages' wire schema is not rebuilt");
        }

        @Override
        public T parse(InputStream stream) {
            throw new UnsupportedOperationException("The trip messages' wire schema is not rebuilt");
        }
    }
}
