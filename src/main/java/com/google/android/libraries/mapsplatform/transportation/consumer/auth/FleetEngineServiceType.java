/*
 * Annotation whose int constants number the Fleet Engine service kinds, with 0 for an unknown
 * service.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.auth;

/** Defines the Fleet Engine service types. */
public @interface FleetEngineServiceType {
  public static final int UNKNOWN_SERVICE = 0;
  public static final int TERMINAL_POINT_SERVICE = 1;
  public static final int TRIP_SERVICE = 2;
  public static final int VEHICLE_SERVICE = 3;
}
