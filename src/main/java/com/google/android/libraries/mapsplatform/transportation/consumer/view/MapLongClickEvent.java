/*
 * Holds one long-pressed position and delivers it to each listener it is dispatched to, so both
 * listeners receive the same position.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

final class MapLongClickEvent implements ListenerEvent {
  private final LatLng position;

  public MapLongClickEvent(LatLng position) {
    this.position = position;
  }

  @Override
  public void dispatch(Object listener) {
    ((GoogleMap.OnMapLongClickListener) listener).onMapLongClick(position);
  }
}
