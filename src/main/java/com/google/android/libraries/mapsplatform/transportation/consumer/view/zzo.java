/*
 * Installs an info window click listener on the map from zzbz.zzg(). zzb supplies a zzq tied to
 * this binding, which turns clicks into zzp events passed to zze.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

/** An info window click listener binding. */
final class zzo extends zzby {
  final zzbz zza;

  public zzo(zzbz mapHost) {
    this.zza = mapHost;
  }

  @Override
  public void zza(Object listener) {
    zza
        .zzg()
        .setOnInfoWindowClickListener((GoogleMap.OnInfoWindowClickListener) listener);
  }

  @Override
  public Object zzb() {
    return new zzq(this);
  }
}
