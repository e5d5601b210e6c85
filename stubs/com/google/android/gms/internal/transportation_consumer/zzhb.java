package com.google.android.gms.internal.transportation_consumer;

/** Stand-in for the consumer SDK's telemetry client over a transport (missing from the first commit; written from zzdj; its telemetry is not rebuilt). */
public final class zzhb {
    private final zzhc zza;

    public zzhb(zzhc transport) {
        this.zza = transport;
    }
}
