package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Holds the trip status and trip type constants. */
@Deprecated
public abstract class Trip {

  /** Annotation class for possible values of the status of this trip. */
  @Deprecated
  @Retention(RetentionPolicy.SOURCE)
  public @interface TripStatus {
    /** Unknown status. */
    int UNKNOWN_TRIP_STATUS = 0;

    /** The trip is new. */
    int NEW = 1;

    /** The vehicle is enroute to pickup location. */
    int ENROUTE_TO_PICKUP = 2;

    /** The vehicle is arrived at pickup. */
    int ARRIVED_AT_PICKUP = 3;

    /** The vehicle is enroute to dropoff location. */
    int ENROUTE_TO_DROPOFF = 4;

    /** Trip is completed. */
    int COMPLETE = 5;

    /** Trip is canceled. */
    int CANCELED = 6;

    /** The vehicle is arrived at intermediate destination. */
    int ARRIVED_AT_INTERMEDIATE_DESTINATION = 7;

    /** The vehicle is enroute to intermediate destination. */
    int ENROUTE_TO_INTERMEDIATE_DESTINATION = 8;
  }

  /** Annotation class for possible values of the type of this trip. */
  @Deprecated
  @Retention(RetentionPolicy.SOURCE)
  public @interface TripType {

    /** Unknown trip type. */
    int UNKNOWN = 0;

    /** Shared trip type. */
    int SHARED = 1;

    /** Exclusive trip type. */
    int EXCLUSIVE = 2;
  }
}
