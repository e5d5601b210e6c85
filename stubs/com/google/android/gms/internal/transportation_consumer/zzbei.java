package com.google.android.gms.internal.transportation_consumer;

import io.grpc.StatusRuntimeException;

/**
 * Stand-in for gRPC's failed-call exception under the consumer SDK's short name: a
 * {@link StatusRuntimeException}, which {@link zzbuu} throws for a failed call.
 */
public final class zzbei extends StatusRuntimeException {
    zzbei(StatusRuntimeException failure) {
        super(failure.getStatus(), failure.getTrailers());
    }

    /** The call's status. */
    public final zzbeg zza() {
        return new zzbeg(getStatus());
    }
}
