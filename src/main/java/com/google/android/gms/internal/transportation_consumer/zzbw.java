/*
 * Runnable that sets a status-2 zzca, wrapping the stored exception, on the zzbz held by its zzby
 * callback.
 */
package com.google.android.gms.internal.transportation_consumer;

final class zzbw implements Runnable {
    private final zzbr zza;
    private final Exception zzb;

    public zzbw(zzbr callback, Exception exc) {
        zza = callback;
        zzb = exc;
    }

    @Override
    public final void run() {
        ((zzby) zza).zza.setValue(zzca.zzf(zzb));
    }
}
