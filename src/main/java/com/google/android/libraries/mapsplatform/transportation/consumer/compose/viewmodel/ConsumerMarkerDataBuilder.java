/*
 * Declares chained setters for ConsumerMarkerData: a LatLng position, an integer marker type and a
 * float rotation, with build returning the data.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.maps.model.LatLng;

public abstract class ConsumerMarkerDataBuilder {
  public abstract ConsumerMarkerDataBuilder setPosition(LatLng position);

  public abstract ConsumerMarkerDataBuilder setMarkerType(int markerType);

  public abstract ConsumerMarkerDataBuilder setRotation(float rotation);

  public abstract ConsumerMarkerData build();
}
