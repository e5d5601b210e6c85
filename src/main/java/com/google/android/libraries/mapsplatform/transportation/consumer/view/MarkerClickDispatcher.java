/*
 * Sends marker clicks through dispatchUntilTrue, so the secondary listener is asked only if the
 * primary is unset or returns false.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class MarkerClickDispatcher implements GoogleMap.OnMarkerClickListener {
  private final MarkerClickBinder binder;

  public MarkerClickDispatcher(MarkerClickBinder binder) {
    this.binder = binder;
  }

  /**
   * Returning true tells the map the click was consumed, which skips its default marker handling.
   */
  @Override
  public boolean onMarkerClick(Marker marker) {
    return binder.dispatchUntilTrue(new MarkerClickEvent(marker));
  }
}
