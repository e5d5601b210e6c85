package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.maps.model.LatLng;

/** Provides data defining the settings for a specific marker. */
public abstract class ConsumerMarkerData {

  public abstract LatLng getPosition();

  public abstract int getMarkerType();

  public abstract float getRotation();

  /**
   * The controller leaves the position unset when the source has none, so it may be absent.
   */
  public static ConsumerMarkerDataBuilder builder() {
    return new AutoConsumerMarkerDataBuilder();
  }
}
