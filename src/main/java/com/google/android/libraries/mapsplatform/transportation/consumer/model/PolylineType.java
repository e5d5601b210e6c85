package com.google.android.libraries.mapsplatform.transportation.consumer.model;

/** Types of polylines. */
public @interface PolylineType {
  /** The polyline type for active route polyline. */
  int ACTIVE_ROUTE = 1;

  /** The polyline type for remaining route polyline. */
  int REMAINING_ROUTE = 2;
}
