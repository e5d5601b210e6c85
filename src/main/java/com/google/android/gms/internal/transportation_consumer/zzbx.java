/*
 * Runnable that sets a status-0 zzca, wrapping the stored object, on the zzbz held by its zzby
 * callback.
 */
package com.google.android.gms.internal.transportation_consumer;

final class zzbx implements Runnable {
    private final zzbr zza;
    private final Object zzb;

    public zzbx(zzbr callback, Object obj) {
        zza = callback;
        zzb = obj;
    }

    @Override
    public final void run() {
        ((zzby) zza).zza.setValue(zzca.zze(zzb));
    }
}
