/*
 * Builds a ConsumerPolylineDataValue from a polyline type, a zzwg of points and a zzwg of speed
 * reading intervals. setPoints and setSpeedReadingIntervals reject null at once with
 * NullPointerException. build rejects values that were never set with IllegalStateException
 * listing each unset one, so the two exceptions come from different steps.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.internal.transportation_consumer.zzwg;

final class AutoConsumerPolylineDataBuilder extends ConsumerPolylineDataBuilder {
  private int polylineType;
  private zzwg points;
  private zzwg speedReadingIntervals;
  /**
   * Only bit 0x1 is used, for polylineType; the two lists count as set by being non-null.
   */
  private byte initBits;
  
  public AutoConsumerPolylineDataBuilder() {
  }

  /** @return ConsumerPolylineDataBuilder with "polylineType" explicitly set */
  @Override
  public final ConsumerPolylineDataBuilder setPolylineType(
      int polylineType) {
    this.polylineType = polylineType;
    // Plain assignment is enough, since 0x1 is the only tracked bit.
    initBits = 0x1;
    return this;
  }

  /** @return ConsumerPolylineDataBuilder with "points" explicitly set */
  @Override
  public final ConsumerPolylineDataBuilder setPoints(zzwg points) {
    // Because null is refused here, the points check in build can only fire when setPoints was
    // never called.
    if (points == null) {
      throw new NullPointerException("Null points");
    }
    this.points = points;
    return this;
  }

  /** @return ConsumerPolylineDataBuilder with "speedReadingIntervals" explicitly set */
  @Override
  public final ConsumerPolylineDataBuilder setSpeedReadingIntervals(
      zzwg speedReadingIntervals) {
    if (speedReadingIntervals == null) {
      throw new NullPointerException("Null speedReadingIntervals");
    }
    this.speedReadingIntervals = speedReadingIntervals;
    return this;
  }

  /** @return ConsumerPolylineData with "points" and "speedReadingIntervals" explicitly set */
  @Override
  public final ConsumerPolylineData build() {
    // Example: with setPolylineType and setPoints called but not setSpeedReadingIntervals, the
    // exception reads "Missing required properties: speedReadingIntervals".
    if (initBits == 0x1 && points != null && speedReadingIntervals != null) {
      return new ConsumerPolylineDataValue(
          polylineType,
          points,
          speedReadingIntervals,
          null);
    }
    StringBuilder builder = new StringBuilder();
    if ((initBits & 0x1) == 0) {
      builder.append(" polylineType");
    }
    if (points == null) {
      builder.append(" points");
    }
    if (speedReadingIntervals == null) {
      builder.append(" speedReadingIntervals");
    }
    throw new IllegalStateException("Missing required properties:" + builder);
  }
}
