/*
 * Installs one camera-idle dispatcher on the host's map so that each idle event reaches both the
 * primary and the secondary listener.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class CameraIdleBinder extends ListenerBinder {
  final MapHost host;

  public CameraIdleBinder(MapHost host) {
    this.host = host;
  }

  @Override
  public void bind(Object dispatcher) {
    host.getMap().setOnCameraIdleListener((GoogleMap.OnCameraIdleListener) dispatcher);
  }

  /**
   * Runs from the base constructor before host is assigned, so it must not use host.
   */
  @Override
  public Object createDispatcher() {
    return new CameraIdleDispatcher(CameraIdleBinder.this);
  }
}
