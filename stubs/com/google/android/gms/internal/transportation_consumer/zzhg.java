package com.google.android.gms.internal.transportation_consumer;

/**
 * Stand-in for the consumer SDK's usage tracker of one trip session (made by
 * zzdl, and handed on as the zzhf that zzdo and zzdm take): it keeps the calls
 * as zzhf does and sends nothing.
 */
public final class zzhg extends zzhf {
    private final zzhb zza;

    private final String zzb;

    private final String zzc;

    private final String zzd;

    public zzhg(zzhb client, String tripToken, String packageName, String sessionIdentifier) {
        this.zza = client;
        this.zzb = tripToken;
        this.zzc = packageName;
        this.zzd = sessionIdentifier;
    }
}
