/*
 * Wraps each map-click position in an event that the binder replays to the primary listener, then
 * the secondary listener.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

final class MapClickDispatcher implements GoogleMap.OnMapClickListener {
  private final MapClickBinder binder;

  public MapClickDispatcher(MapClickBinder binder) {
    this.binder = binder;
  }

  @Override
  public void onMapClick(LatLng position) {
    binder.dispatchEvent(new MapClickEvent(position));
  }
}
