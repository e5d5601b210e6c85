/*
 * Receives the map's camera-idle callbacks and has the binder invoke onCameraIdle on each set
 * listener, primary first.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class CameraIdleDispatcher implements GoogleMap.OnCameraIdleListener {
  private final CameraIdleBinder binder;

  public CameraIdleDispatcher(CameraIdleBinder binder) {
    this.binder = binder;
  }

  @Override
  public void onCameraIdle() {
    // Idle has no payload or result, so every set listener is notified and none can stop the
    // others.
    binder.dispatchEvent(
        new ListenerEvent() {
          @Override
          public void dispatch(Object listener) {
            ((GoogleMap.OnCameraIdleListener) listener).onCameraIdle();
          }
        });
  }
}
