/*
 * Abstract marker-metadata builder with an optional position and a required rotation, built by
 * zzc; the final zzd forwards to it.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.LatLng;

public abstract class zzfx {
    public abstract zzfx zza(LatLng latLng);

    public abstract zzfx zzb(float rotation);

    public abstract zzfy zzc();

    public final zzfy zzd() {
        return this.zzc();
    }
}
