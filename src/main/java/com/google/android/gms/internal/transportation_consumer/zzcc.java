/*
 * Observer that maps each incoming value's payload with zzi and sets the result on the target
 * zzcb; the incoming values must be zzca.
 */
package com.google.android.gms.internal.transportation_consumer;

import androidx.lifecycle.Observer;

final class zzcc implements Observer {
    private final zzcb zza;
    private final mapping.Mapper zzb;

    public zzcc(zzcb liveData, mapping.Mapper mapper) {
        zza = liveData;
        zzb = mapper;
    }

    @Override
    public final void onChanged(Object obj) {
        zza.setValue(((zzca) obj).zzi(zzb));
    }
}
