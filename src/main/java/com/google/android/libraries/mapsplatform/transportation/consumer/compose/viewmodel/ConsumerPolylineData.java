package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.internal.transportation_consumer.zzwg;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;

/** Provides the data defining a polyline of the current session. */
public abstract class ConsumerPolylineData {

  /** The kind of the polyline. */
  public abstract int getPolylineType();

  /** The list of geographic coordinates that the polyline traverses. */
  public abstract zzwg<LatLng> getPoints();

  /** The speed reading intervals along the polyline. */
  public abstract zzwg<TrafficData.SpeedReadingInterval> getSpeedReadingIntervals();

  /**
   * The controller sets the type, points and speed intervals from one source value on each build.
   */
  public static ConsumerPolylineDataBuilder builder() {
    return new AutoConsumerPolylineDataBuilder();
  }
}
