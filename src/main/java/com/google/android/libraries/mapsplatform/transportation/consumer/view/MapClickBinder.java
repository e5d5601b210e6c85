/*
 * Installs one map-click dispatcher on the host's map so each click position reaches the primary
 * and then the secondary listener.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class MapClickBinder extends ListenerBinder {
  final MapHost host;

  public MapClickBinder(MapHost host) {
    this.host = host;
  }

  @Override
  public void bind(Object dispatcher) {
    host.getMap().setOnMapClickListener((GoogleMap.OnMapClickListener) dispatcher);
  }

  /**
   * Called by the base constructor before host is set, so host must not be touched here.
   */
  @Override
  public Object createDispatcher() {
    return new MapClickDispatcher(MapClickBinder.this);
  }
}
