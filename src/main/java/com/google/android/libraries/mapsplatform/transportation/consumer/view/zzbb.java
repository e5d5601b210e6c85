/*
 * Forwards the map's camera-move-canceled event by passing zzaz.zze a callback that calls
 * onCameraMoveCanceled on the listener it is given.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class zzbb implements GoogleMap.OnCameraMoveCanceledListener {
    private final zzaz zza;

    public zzbb(zzaz host) {
        this.zza = host;
    }

    @Override
    public final void onCameraMoveCanceled() {
        this.zza.zze(listener -> ((GoogleMap.OnCameraMoveCanceledListener) listener).onCameraMoveCanceled());
    }
}
