/*
 * zzbr implementation that only keeps a reference to the zzbz that owns it.
 */
package com.google.android.gms.internal.transportation_consumer;

final class zzby implements zzbr {
    final zzbz zza;

    public zzby(zzbz pollingLiveData) {
        this.zza = pollingLiveData;
    }
}
