/*
 * Holds the clicked Marker so that zza can deliver onInfoWindowClick with that marker to each
 * OnInfoWindowClickListener it is given.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/** An info window click event. */
final class zzp implements zzbw {
  private final Marker zza;

  public zzp(Marker marker) {
    this.zza = marker;
  }

  @Override
  public void zza(Object listener) {
    ((GoogleMap.OnInfoWindowClickListener) listener).onInfoWindowClick(zza);
  }
}
