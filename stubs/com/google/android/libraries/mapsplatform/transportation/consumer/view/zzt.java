package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Stand-in for the consumer SDK's info-window long-click relay: each long click goes to the
 * listeners as a {@link zzs}.
 */
final class zzt implements GoogleMap.OnInfoWindowLongClickListener {
  private final zzr binding;

  zzt(zzr binding) {
    this.binding = binding;
  }

  @Override
  public void onInfoWindowLongClick(Marker marker) {
    binding.zze(new zzs(marker));
  }
}
