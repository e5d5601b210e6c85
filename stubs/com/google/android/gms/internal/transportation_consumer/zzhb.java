package com.google.android.gms.internal.transportation_consumer;

/** Stand-in for the consumer SDK's telemetry client over a transport (with the members zzdj uses; its telemetry is not rebuilt). */
public final class zzhb {
    private final zzhc zza;

    public zzhb(zzhc transport) {
        this.zza = transport;
    }
}
