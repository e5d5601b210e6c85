/*
 * Installs one marker-click dispatcher on the host's map, letting the two listeners compete to
 * consume each marker click.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class MarkerClickBinder extends ListenerBinder {
  final MapHost host;

  public MarkerClickBinder(MapHost host) {
    this.host = host;
  }

  @Override
  public void bind(Object dispatcher) {
    host.getMap().setOnMarkerClickListener((GoogleMap.OnMarkerClickListener) dispatcher);
  }

  /**
   * Invoked by the base constructor before host is set, so host must stay unused here.
   */
  @Override
  public Object createDispatcher() {
    return new MarkerClickDispatcher(MarkerClickBinder.this);
  }
}
