package com.google.android.gms.internal.transportation_consumer;

import io.grpc.ClientInterceptor;
import io.grpc.stub.MetadataUtils;

/**
 * Stand-in for gRPC's metadata utilities under the consumer SDK's short name; hands on to
 * {@link MetadataUtils}.
 */
public final class zzbux {
    private zzbux() {
    }

    /** An interceptor that attaches the headers to every call. */
    public static zzazy zza(zzbde headers) {
        ClientInterceptor interceptor = MetadataUtils.newAttachHeadersInterceptor(headers.metadata);
        return interceptor::interceptCall;
    }
}
