package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/** Model class used to hold the trip state. */
public abstract class TripInfo {
  /** Annotation class for possible values of the status of this trip. */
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

  /** Annotation class for possible values of the trip type. */
  @Retention(RetentionPolicy.SOURCE)
  public @interface TripType {

    /** Unknown trip type. */
    int UNKNOWN = 0;

    /** Shared trip type. */
    int SHARED = 1;

    /** Exclusive trip type. */
    int EXCLUSIVE = 2;
  }

  /** Returns the status of this trip. */
  @Deprecated
  public abstract int getTripStatus();

  /**
   * Returns the type of this trip. {@link TripType}
   */
  public abstract int getCurrentTripType();

  /**
   * Returns the status for this trip. {@link TripStatus}
   */
  public abstract int getCurrentTripStatus();

  /**
   * Returns the name of this trip.
   */
  public abstract String getTripName();

  /**
   * Returns the ID of the vehicle.
   */
  public abstract String getVehicleId();

  /**
   * Returns the type of this trip.
   */
  @Deprecated
  public abstract int getTripType();

  /**
   * Returns the vehicle location.
   */
  public abstract VehicleLocation getVehicleLocation();

  /**
   * Returns the active route.
   */
  public abstract Route getTripActiveRoute();

  /**
   * Returns the remaining distance of the active route.
   */
  public abstract Integer getActiveRouteRemainingDistanceMeters();

  /**
   * Returns the remaining route.
   */
  public abstract Route getTripRemainingRoute();

  /**
   * Returns the remaining route distance.
   */
  public abstract Integer getTripRemainingRouteDistanceMeters();

  /**
   * Returns the traffic data for the active route.
   */
  public abstract TrafficData getTripActiveRouteTraffic();

  /**
   * Returns the traffic data for the remaining route.
   */
  public abstract TrafficData getTripRemainingRouteTraffic();

  /** Returns the next waypoint. */
  public abstract TripWaypoint getNextWaypoint();

  /**
   * Returns the projected dropoff time in milliseconds.
   */
  public abstract Long getDropoffTimeMillis();

  /**
   * Returns the terminal pickup location.
   */
  public abstract TerminalLocation getPickupPoint();

  /**
   * Returns the terminal dropoff location.
   */
  public abstract TerminalLocation getDropoffPoint();

  /**
   * Returns the projected pickup time in milliseconds.
   */
  public abstract Long getPickupTimeMillis();

  /** Returns the number of passengers. */
  public abstract Integer getNumberOfPassengers();

  /** Returns the intermediate destinations. */
  public abstract List<TerminalLocation> getIntermediateDestinations();

  /** Returns the intermediate destination index. */
  public abstract Integer getIntermediateDestinationIndex();

  /** Returns the list of the remaining trip waypoints. */
  public abstract List<TripWaypoint> getRemainingWaypoints();

  /** Returns the next trip waypoint. */
  public abstract TripWaypoint getNextTripWaypoint();
}
