package com.google.android.gms.internal.transportation_consumer;

import io.grpc.Metadata;

/**
 * Stand-in for gRPC's metadata key under the consumer SDK's short name; hands on to
 * {@link Metadata.Key}.
 */
public final class zzbda<T> {
    final Metadata.Key<T> key;

    private zzbda(Metadata.Key<T> key) {
        this.key = key;
    }

    /** A header key with the name, its value written as ASCII text by the marshaller. */
    public static <T> zzbda<T> zzc(String name, Metadata.AsciiMarshaller<T> marshaller) {
        return new zzbda<>(Metadata.Key.of(name, marshaller));
    }
}
