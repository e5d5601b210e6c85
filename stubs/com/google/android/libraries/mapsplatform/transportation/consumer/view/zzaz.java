package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

/** Stand-in for the consumer SDK's binder of camera-move-cancel listeners, relayed by {@link zzbb}. */
final class zzaz extends zzby {
  private final zzbz host;

  zzaz(zzbz host) {
    this.host = host;
  }

  @Override
  public void zza(Object dispatcher) {
    host.zzg().setOnCameraMoveCanceledListener((GoogleMap.OnCameraMoveCanceledListener) dispatcher);
  }

  @Override
  public Object zzb() {
    return new zzbb(this);
  }
}
