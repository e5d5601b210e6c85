/*
 * Asks one listener to handle a marker click and returns its answer, which decides whether the
 * binder consults the next listener.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class MarkerClickEvent implements ListenerFilter {
  private final Marker marker;

  public MarkerClickEvent(Marker marker) {
    this.marker = marker;
  }

  @Override
  public boolean test(Object listener) {
    return ((GoogleMap.OnMarkerClickListener) listener).onMarkerClick(marker);
  }
}
