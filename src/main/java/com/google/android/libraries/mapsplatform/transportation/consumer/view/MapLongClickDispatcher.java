/*
 * Wraps each long-press position in an event that the binder replays to the primary listener and
 * then the secondary listener.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

final class MapLongClickDispatcher implements GoogleMap.OnMapLongClickListener {
  private final MapLongClickBinder binder;

  public MapLongClickDispatcher(MapLongClickBinder binder) {
    this.binder = binder;
  }

  @Override
  public void onMapLongClick(LatLng position) {
    binder.dispatchEvent(new MapLongClickEvent(position));
  }
}
