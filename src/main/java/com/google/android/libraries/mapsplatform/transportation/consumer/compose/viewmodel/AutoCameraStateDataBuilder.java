/*
 * Collects camera state values and produces an AutoCameraStateData, refusing to build until both
 * integer fields have been set. setZoomLevel stores its argument as boundsPaddingPx and setBearing
 * stores its argument as animationDurationMs. setPoints is optional and may leave includedPoints
 * null. Each integer setter records itself in a bit mask that build checks.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.internal.transportation_consumer.zzwg;

final class AutoCameraStateDataBuilder extends CameraStateDataBuilder {
  private zzwg includedPoints;
  private int boundsPaddingPx;
  private int animationDurationMs;
  /**
   * Bit 0x1 is set by setZoomLevel and bit 0x2 by setBearing; build needs the full value 0x3.
   */
  private byte initBits;
  
  public AutoCameraStateDataBuilder() {
  }

  /** @return CameraStateDataBuilder with "includedPoints" set. */
  @Override
  public final CameraStateDataBuilder setPoints(zzwg points) {
    this.includedPoints = points;
    return this;
  }

  /** @return CameraStateDataBuilder with "boundsPaddingPx" explicitly set. */
  @Override
  public final CameraStateDataBuilder setZoomLevel(int zoomLevel) {
    this.boundsPaddingPx = zoomLevel;
    initBits |= 0x1;
    return this;
  }

  /** @return CameraStateDataBuilder with "animationDurationMs" explicitly set. */
  @Override
  public final CameraStateDataBuilder setBearing(int bearing) {
    this.animationDurationMs = bearing;
    initBits |= 0x2;
    return this;
  }

  /** @return newly built CameraStateData */
  @Override
  public final CameraStateData build() {
    // Example: if only setBearing ran, initBits is 0x2. The check below then finds bit 0x1 clear,
    // so the exception reads "Missing required properties: boundsPaddingPx".
    if (initBits == 0x3) {
      return new AutoCameraStateData(
          includedPoints,
          boundsPaddingPx,
          /* target= */ null,
          /* zoom= */ null,
          animationDurationMs, null);
    }
    StringBuilder builder = new StringBuilder();
    if ((initBits & 0x1) == 0) {
      builder.append(" boundsPaddingPx");
    }
    if ((initBits & 0x2) == 0) {
      builder.append(" animationDurationMs");
    }
    throw new IllegalStateException("Missing required properties:" + builder);
  }
}
