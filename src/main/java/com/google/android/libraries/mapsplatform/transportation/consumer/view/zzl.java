/*
 * Forwards indoor map callbacks to the dispatcher zzas through zze. Focus changes are passed as a
 * lambda invoked on each listener. Level activations are wrapped in a zzm event that carries the
 * building.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.IndoorBuilding;

/** Indoor state change listener. */
final class zzl implements GoogleMap.OnIndoorStateChangeListener {
  public static final int zzb = 0;

  final zzas zza;

  public zzl(zzas dispatcher) {
    this.zza = dispatcher;
  }

  @Override
  public void onIndoorBuildingFocused() {
    zza.zze(
        listener -> ((GoogleMap.OnIndoorStateChangeListener) listener).onIndoorBuildingFocused());
  }

  @Override
  public void onIndoorLevelActivated(IndoorBuilding building) {
    zzm event = new zzm(building);
    zza.zze(event);
  }
}
