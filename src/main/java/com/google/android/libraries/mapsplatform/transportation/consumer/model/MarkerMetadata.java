package com.google.android.libraries.mapsplatform.transportation.consumer.model;

/** Type and location of a marker. */
public abstract class MarkerMetadata {

  /**
   * One of the MarkerType constants.
   */
  public abstract @MarkerType int getMarkerType();

  /** Returns the location of the marker. */
  public abstract Location getLocation();
}
