package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;

/** The consumer SDK's context-bound piece zzdk provides with its fixed tag (missing from the first commit; written from zzdk's call). */
public final class zzhd {
    private final Context zza;

    private final String zzb;

    public zzhd(Context context, String tag) {
        this.zza = context;
        this.zzb = tag;
    }
}
