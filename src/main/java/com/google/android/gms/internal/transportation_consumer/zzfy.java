/*
 * Abstract marker metadata; zzc gives a builder with rotation preset to 0.0f, so it builds even
 * with no further calls.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.LatLng;

public abstract class zzfy {
    public abstract LatLng zza();

    public abstract float zzb();

    public static zzfx zzc() {
        zzfn builder = new zzfn();
        builder.zzb(0.0f);
        return builder;
    }
}
