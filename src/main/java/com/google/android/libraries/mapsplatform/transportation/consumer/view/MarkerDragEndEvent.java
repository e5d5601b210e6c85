/*
 * Holds the marker whose drag finished and calls onMarkerDragEnd with it on each listener it is
 * dispatched to.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class MarkerDragEndEvent implements ListenerEvent {
  private final Marker marker;

  public MarkerDragEndEvent(Marker marker) {
    this.marker = marker;
  }

  @Override
  public void dispatch(Object listener) {
    ((GoogleMap.OnMarkerDragListener) listener).onMarkerDragEnd(marker);
  }
}
