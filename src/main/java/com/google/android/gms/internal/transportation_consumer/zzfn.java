/*
 * Builder for zzfo marker metadata; the position is optional, while a rotation must be supplied
 * through zzb before zzc will build.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.LatLng;

final class zzfn
extends zzfx {
    private LatLng zza;
    /**
     * Set to 1 by zzb; zzc throws until then, though zzfy.zzc presets it.
     */
    private byte zzc;
    private float zzb;

    public zzfn() {
    }

    @Override
    public final zzfx zza(LatLng latLng) {
        this.zza = latLng;
        return this;
    }

    @Override
    public final zzfx zzb(float f) {
        this.zzb = f;
        this.zzc = 1;
        return this;
    }

    @Override
    public final zzfy zzc() {
        if (this.zzc == 1) {
            return new zzfo(this.zza, this.zzb, null);
        }
        throw new IllegalStateException("Missing required properties: rotation");
    }
}
