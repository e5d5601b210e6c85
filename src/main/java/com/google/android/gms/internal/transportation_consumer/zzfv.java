/*
 * Abstract builder contract for marker-list metadata covering kind, rotation, location set and
 * marker style options, built by zze. The final zzf forwards to zze.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Set;

public abstract class zzfv {
    public abstract zzfv zza(zzgd markerKind);

    public abstract zzfv zzb(float rotation);

    public abstract zzfv zzc(Set locations);

    public abstract zzfv zzd(MarkerOptions markerStyleOptions);

    public abstract zzfw zze();

    public final zzfw zzf() {
        return this.zze();
    }
}
