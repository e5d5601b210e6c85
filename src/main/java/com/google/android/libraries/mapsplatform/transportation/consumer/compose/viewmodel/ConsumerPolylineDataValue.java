/*
 * Holds one ConsumerPolylineData in three final fields, fixed by the constructor and read through
 * the getters, with equals, hashCode and toString covering all three. Both zzwg fields need to be
 * non-null, because equals and hashCode call methods on them directly and would throw
 * NullPointerException otherwise.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.internal.transportation_consumer.zzwg;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;

final class ConsumerPolylineDataValue extends ConsumerPolylineData {
  private final int polylineType;
  private final zzwg<LatLng> points;
  private final zzwg<TrafficData.SpeedReadingInterval> speedReadingIntervals;

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the abstract type's getters, so this equals any ConsumerPolylineData
    // implementation with the same type, points and intervals.
    if (o instanceof ConsumerPolylineData) {
      ConsumerPolylineData that = (ConsumerPolylineData) o;
      return this.polylineType == that.getPolylineType()
          && this.points.equals(that.getPoints())
          && this.speedReadingIntervals.equals(that.getSpeedReadingIntervals());
    }
    return false;
  }

  @Override
  public  zzwg<LatLng> getPoints() {
    return points;
  }

  @Override
  public  int getPolylineType() {
    return polylineType;
  }

  @Override
  public  zzwg<TrafficData.SpeedReadingInterval> getSpeedReadingIntervals() {
    return speedReadingIntervals;
  }

  @Override
  public int hashCode() {
    // Folds the fields in order: multiply the running value by 1000003, then XOR in the next
    // field's hash. For example, after the first step h$ is 1000003 ^ polylineType, so a type of 2
    // gives 1000001. The field order must stay fixed, and the fields must match those compared in
    // equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.polylineType;
    h$ *= 1000003;
    h$ ^= this.points.hashCode();
    h$ *= 1000003;
    h$ ^= this.speedReadingIntervals.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "ConsumerPolylineData{"
        + "polylineType=" + polylineType + ", "
        + "points=" + points + ", "
        + "speedReadingIntervals=" + speedReadingIntervals
        + "}";
  }

  /**
   * Stores the references as given, with no null checks, so callers supply non-null points and
   * intervals.
   */
  public ConsumerPolylineDataValue(
      int polylineType,
      zzwg<LatLng> points,
      zzwg<TrafficData.SpeedReadingInterval> speedReadingIntervals,
      byte[] unused) {
    this.polylineType = polylineType;
    this.points = points;
    this.speedReadingIntervals = speedReadingIntervals;
  }

}
