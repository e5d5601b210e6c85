package com.google.android.gms.internal.transportation_consumer;

import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenContext;
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory;
import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ForwardingClientCall;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

/**
 * The trip client's auth interceptor: each call carries a bearer token from the factory, asked for
 * the trip id the call's options name ({@link #zza}).
 */
final class zzbp implements zzazy {
    /** The call option naming the trip a call is about. */
    static final CallOptions.Key<String> zza = CallOptions.Key.create("trip_id");

    private static final Metadata.Key<String> AUTHORIZATION =
            Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER);

    private final AuthTokenFactory zzb;

    /** The tracker is the trip client's; the calls' outcomes are tracked where they are made. */
    zzbp(AuthTokenFactory authTokenFactory, zzhf tracker) {
        this.zzb = authTokenFactory;
    }

    @Override
    public <RequestT, ResponseT> ClientCall<RequestT, ResponseT> interceptCall(
            MethodDescriptor<RequestT, ResponseT> method, CallOptions callOptions, Channel next) {
        String tripId = callOptions.getOption(zza);
        return new ForwardingClientCall.SimpleForwardingClientCall<RequestT, ResponseT>(
                next.newCall(method, callOptions)) {
            @Override
            public void start(Listener<ResponseT> responseListener, Metadata headers) {
                AuthTokenContext context = AuthTokenContext.builder().setTripId(tripId).build();
                headers.put(AUTHORIZATION, "Bearer " + zzb.getToken(context));
                super.start(responseListener, headers);
            }
        };
    }
}
