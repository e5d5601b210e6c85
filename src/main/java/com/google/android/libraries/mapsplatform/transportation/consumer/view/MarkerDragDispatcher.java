/*
 * Receives the three drag callbacks and turns each into its own event type, which the binder
 * replays to the primary and then the secondary listener. Start, move and end stay separate, so
 * each listener sees the same sequence the map produced.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class MarkerDragDispatcher implements GoogleMap.OnMarkerDragListener {
  @Override
  public void onMarkerDrag(Marker marker) {
    binder.dispatchEvent(new MarkerDragEvent(marker));
  }

  @Override
  public void onMarkerDragEnd(Marker marker) {
    binder.dispatchEvent(new MarkerDragEndEvent(marker));
  }

  @Override
  public void onMarkerDragStart(Marker marker) {
    binder.dispatchEvent(new MarkerDragStartEvent(marker));
  }

  /**
   * Owning binder, passed in from createDispatcher while that binder is still being constructed;
   * it is only used once drag callbacks arrive.
   */
  final MarkerDragBinder binder;

  public static final int INITIAL_VALUE = 0;

  public MarkerDragDispatcher(MarkerDragBinder binder) {
    this.binder = binder;
  }
}
