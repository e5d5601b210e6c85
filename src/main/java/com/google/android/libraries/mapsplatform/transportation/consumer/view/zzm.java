/*
 * Carries an IndoorBuilding so a dispatcher can deliver onIndoorLevelActivated to each listener.
 * Every listener passed to zza receives the same stored building.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.IndoorBuilding;

/** An on-indoor-level-activated event. */
final class zzm implements zzbw {
  private final IndoorBuilding zza;

  public zzm(IndoorBuilding building) {
    this.zza = building;
  }

  @Override
  public void zza(Object listener) {
    ((GoogleMap.OnIndoorStateChangeListener) listener).onIndoorLevelActivated(zza);
  }
}
