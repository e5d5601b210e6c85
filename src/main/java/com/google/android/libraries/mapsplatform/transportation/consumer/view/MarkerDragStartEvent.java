/*
 * Holds the marker whose drag began and calls onMarkerDragStart with it on each listener it is
 * dispatched to.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class MarkerDragStartEvent implements ListenerEvent {
  private final Marker marker;

  public MarkerDragStartEvent(Marker marker) {
    this.marker = marker;
  }

  @Override
  public void dispatch(Object listener) {
    ((GoogleMap.OnMarkerDragListener) listener).onMarkerDragStart(marker);
  }
}
