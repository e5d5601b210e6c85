package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.internal.transportation_consumer.zzwg;
import com.google.android.gms.maps.model.LatLng;

/** Provides an object defining the map camera state based on a set of points. */
public abstract class CameraStateData {
  public abstract zzwg<LatLng> getIncludedPoints();

  public abstract LatLng getTarget();

  public abstract Integer getZoom();

  public abstract int getBoundsPaddingPx();

  public abstract int getAnimationDurationMs();

  /** Returns a builder for {@link CameraStateData}. */
  public static CameraStateDataBuilder builder() {
    // Bearing and zoom start at 0, so callers without a camera state still get defined values for
    // both.
    AutoCameraStateDataBuilder builder = new AutoCameraStateDataBuilder();
    builder.setBearing(0);
    builder.setZoomLevel(0);
    return builder;
  }
}
