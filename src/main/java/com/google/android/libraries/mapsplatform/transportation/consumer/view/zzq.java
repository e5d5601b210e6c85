/*
 * Receives info window clicks from the map, wraps each marker in a new zzp event, and hands the
 * event to the owning zzo binding's zze.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/** An info window click listener. */
final class zzq implements GoogleMap.OnInfoWindowClickListener {
  private final zzo zza;

  public zzq(zzo binding) {
    this.zza = binding;
  }

  @Override
  public void onInfoWindowClick(Marker marker) {
    zzp event = new zzp(marker);
    zza.zze(event);
  }
}
