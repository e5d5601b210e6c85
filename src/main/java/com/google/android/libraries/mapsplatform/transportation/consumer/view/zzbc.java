/*
 * Installs a listener as the GoogleMap's camera-move listener, the map coming from zzbz.zzg() and
 * required to be non-null; since GoogleMap holds one such listener, the call replaces the previous
 * one. zzb creates a zzbe bound to this object.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

import java.util.Objects;

final class zzbc extends zzby {
    final zzbz zza;

    public zzbc(zzbz map) {
        this.zza = map;
    }

    @Override
    public final void zza(Object listener) {
        GoogleMap googleMap = this.zza.zzg();
        GoogleMap.OnCameraMoveListener moveListener = (GoogleMap.OnCameraMoveListener) listener;
        Objects.requireNonNull(googleMap);
        googleMap.setOnCameraMoveListener(moveListener);
    }

    @Override
    public final Object zzb() {
        return new zzbe(this);
    }
}
