/*
 * Declares chained setters for ConsumerPolylineData: an integer polyline type, a zzwg of LatLng
 * points and a zzwg of traffic speed reading intervals. Each setter returns the builder, and build
 * returns the assembled data.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.internal.transportation_consumer.zzwg;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;

public abstract class ConsumerPolylineDataBuilder {
  public abstract ConsumerPolylineDataBuilder setPolylineType(int polylineType);

  public abstract ConsumerPolylineDataBuilder setPoints(zzwg<LatLng> points);

  public abstract ConsumerPolylineDataBuilder setSpeedReadingIntervals(
      zzwg<TrafficData.SpeedReadingInterval> speedReadingIntervals);

  public abstract ConsumerPolylineData build();
}
