/*
 * Holds one clicked position and hands it to any listener it is dispatched to, so primary and
 * secondary see the same value.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

final class MapClickEvent implements ListenerEvent {
  private final LatLng position;

  public MapClickEvent(LatLng position) {
    this.position = position;
  }

  @Override
  public void dispatch(Object listener) {
    ((GoogleMap.OnMapClickListener) listener).onMapClick(position);
  }
}
