package com.google.android.libraries.mapsplatform.transportation.consumer.model;

/** Types of markers. */
public @interface MarkerType {

  /** The marker type for trip vehicle. */
  int TRIP_VEHICLE = 1;

  /** The marker type for trip pickup point. */
  int TRIP_PICKUP_POINT = 2;

  /** The marker type for trip dropoff point. */
  int TRIP_DROPOFF_POINT = 3;

  /** The marker type for trip intermediate destination point. */
  int TRIP_INTERMEDIATE_DESTINATION = 4;
}
