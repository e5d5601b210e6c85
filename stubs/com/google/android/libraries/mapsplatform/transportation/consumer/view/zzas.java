package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

/** Stand-in for the consumer SDK's binder of indoor state listeners, relayed by {@link zzl}. */
final class zzas extends zzby {
  private final zzbz host;

  zzas(zzbz host) {
    this.host = host;
  }

  @Override
  public void zza(Object dispatcher) {
    host.zzg().setOnIndoorStateChangeListener((GoogleMap.OnIndoorStateChangeListener) dispatcher);
  }

  @Override
  public Object zzb() {
    return new zzl(this);
  }
}
