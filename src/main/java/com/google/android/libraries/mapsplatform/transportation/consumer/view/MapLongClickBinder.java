/*
 * Installs one long-click dispatcher on the host's map so each long-press position reaches the
 * primary and then the secondary listener.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class MapLongClickBinder extends ListenerBinder {
  final MapHost host;

  public MapLongClickBinder(MapHost host) {
    this.host = host;
  }

  @Override
  public void bind(Object dispatcher) {
    host.getMap().setOnMapLongClickListener((GoogleMap.OnMapLongClickListener) dispatcher);
  }

  /**
   * Runs during the base constructor, before host is assigned, so it may only capture this.
   */
  @Override
  public Object createDispatcher() {
    return new MapLongClickDispatcher(MapLongClickBinder.this);
  }
}
