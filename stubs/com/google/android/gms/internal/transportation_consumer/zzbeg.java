package com.google.android.gms.internal.transportation_consumer;

import io.grpc.Status;

/**
 * Stand-in for gRPC's call status under the consumer SDK's short name; hands on to
 * {@link Status}.
 */
public final class zzbeg {
    private final Status status;

    zzbeg(Status status) {
        this.status = status;
    }

    /** The status code. */
    public final zzbed zzg() {
        return zzbed.valueOf(status.getCode().name());
    }

    /** The status description, or null. */
    public final String zzh() {
        return status.getDescription();
    }
}
