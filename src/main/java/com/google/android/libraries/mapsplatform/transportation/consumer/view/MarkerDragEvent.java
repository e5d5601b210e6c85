/*
 * Holds a marker being dragged and calls onMarkerDrag with it on each listener it is dispatched
 * to, once per move.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class MarkerDragEvent implements ListenerEvent {
  private final Marker marker;

  public MarkerDragEvent(Marker marker) {
    this.marker = marker;
  }

  @Override
  public void dispatch(Object listener) {
    ((GoogleMap.OnMarkerDragListener) listener).onMarkerDrag(marker);
  }
}
