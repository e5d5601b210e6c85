package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/** Marker click listener. */
final class zzi implements GoogleMap.OnMarkerClickListener {
  private final zzb zza;

  public zzi(zzb dispatcher) {
    this.zza = dispatcher;
  }

  @Override
  public boolean onMarkerClick(Marker marker) {
    // Returning false lets the map also run its default click handling, such as centering on the
    // marker and opening the info window.
    zza.zzk(marker);
    // Returning false keeps the default marker click behavior.
    return false;
  }
}
