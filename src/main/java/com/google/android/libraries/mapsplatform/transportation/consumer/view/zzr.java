/*
 * Installs an info window long click listener on the map obtained from zzbz.zzg(). zzb creates the
 * zzt listener bound to this binding, which the map will call.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

/** An info window long click listener binding. */
final class zzr extends zzby {
  final zzbz zza;

  public zzr(zzbz mapHost) {
    this.zza = mapHost;
  }

  @Override
  public void zza(Object listener) {
    zza
        .zzg()
        .setOnInfoWindowLongClickListener((GoogleMap.OnInfoWindowLongClickListener) listener);
  }

  @Override
  public Object zzb() {
    return new zzt(this);
  }
}
