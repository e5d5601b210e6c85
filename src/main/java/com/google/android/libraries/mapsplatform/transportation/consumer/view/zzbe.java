/*
 * Handles the map's camera-move event by passing the owning zzbc's zze a callback that calls
 * onCameraMove on the listener it is given.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class zzbe implements GoogleMap.OnCameraMoveListener {
    private final zzbc zza;

    public zzbe(zzbc owner) {
        this.zza = owner;
    }

    @Override
    public final void onCameraMove() {
        this.zza.zze(listener -> ((GoogleMap.OnCameraMoveListener) listener).onCameraMove());
    }
}
