/*
 * Installs one drag dispatcher on the host's map so the start, move and end of each marker drag
 * reach both listeners.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class MarkerDragBinder extends ListenerBinder {
  final MapHost host;

  public MarkerDragBinder(MapHost host) {
    this.host = host;
  }

  @Override
  public void bind(Object dispatcher) {
    host.getMap().setOnMarkerDragListener((GoogleMap.OnMarkerDragListener) dispatcher);
  }

  /**
   * Called from the base constructor before host is assigned, so it must not read host.
   */
  @Override
  public Object createDispatcher() {
    return new MarkerDragDispatcher(MarkerDragBinder.this);
  }
}
