package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;

/** Stand-in for the consumer SDK's telemetry transport on a context, with the log tag zzdk gives it (its telemetry is not rebuilt). */
public final class zzhd extends zzhc {
    private final Context zza;

    private final String zzb;

    public zzhd(Context context, String tag) {
        this.zza = context;
        this.zzb = tag;
    }
}
