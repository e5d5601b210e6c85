package com.google.android.gms.internal.transportation_consumer;

import io.grpc.Metadata;

/**
 * Stand-in for gRPC's call headers under the consumer SDK's short name; hands on to
 * {@link Metadata}.
 */
public final class zzbde {
    /** Writes a header value as it is. */
    public static final Metadata.AsciiMarshaller<String> zza = Metadata.ASCII_STRING_MARSHALLER;

    final Metadata metadata = new Metadata();

    /** Adds a header value under the key. */
    public final <T> void zzc(zzbda<T> key, T value) {
        metadata.put(key.key, value);
    }
}
