/*
 * Declares chained setters for CameraStateData: a zzwg of LatLng points, an integer bearing and an
 * integer zoom level, with build returning the result.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.internal.transportation_consumer.zzwg;
import com.google.android.gms.maps.model.LatLng;

/** A builder for {@link CameraStateData}. */
public abstract class CameraStateDataBuilder {
  public abstract CameraStateDataBuilder setPoints(zzwg<LatLng> points);

  public abstract CameraStateDataBuilder setBearing(int bearing);

  /** Zoom level. */
  public abstract CameraStateDataBuilder setZoomLevel(int zoomLevel);

  public abstract CameraStateData build();
}
