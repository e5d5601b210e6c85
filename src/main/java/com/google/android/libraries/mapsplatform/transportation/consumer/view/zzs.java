/*
 * Holds the long-clicked Marker so that zza can deliver onInfoWindowLongClick with that marker to
 * each OnInfoWindowLongClickListener passed in.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/** An info window long click event. */
final class zzs implements zzbw {
  private final Marker zza;

  public zzs(Marker marker) {
    this.zza = marker;
  }

  @Override
  public void zza(Object listener) {
    ((GoogleMap.OnInfoWindowLongClickListener) listener).onInfoWindowLongClick(zza);
  }
}
