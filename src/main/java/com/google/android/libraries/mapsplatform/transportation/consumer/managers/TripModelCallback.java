package com.google.android.libraries.mapsplatform.transportation.consumer.managers;

import com.google.android.gms.internal.transportation_consumer.TripInfo2;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.Route;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TerminalLocation;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripUpdateError;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripWaypoint;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.VehicleLocation;

import java.util.List;

/** Callback registered on a TripModel to receive trip updates. */
public abstract class TripModelCallback {

  /** Provides the raw trip info. */
  public void onTripRawUpdate(TripInfo2 rawTripInfoProto) {}

  /** Provides the updated trip info. */
  public void onTripUpdated(TripInfo tripInfo) {}

  /** Called first when any part of the trip changed. */
  public void zza(TripInfo tripInfo) {}

  /**
   * Notifies the reception of an error in a trip update.
   *
   * @param tripInfo The current trip info.
   * @param tripUpdateError Error type and details of the failed update.
   */
  public void onTripUpdateError(TripInfo tripInfo, TripUpdateError tripUpdateError) {}

  /** Provides the updated trip status. */
  @Deprecated
  public void onTripStatusUpdated(TripInfo tripInfo, int tripStatus) {}

  /** Provides the updated trip status. */
  public void onTripStatusUpdate(TripInfo tripInfo, int tripStatus) {}

  /** Provides updated trip vehicle location. */
  public void onTripVehicleLocationUpdated(TripInfo tripInfo, VehicleLocation vehicleLocation) {}

  /** Provides updated trip active route. */
  public void onTripActiveRouteUpdated(TripInfo tripInfo, Route route) {}

  /** Provides updated trip active route remaining distance. */
  public void onTripActiveRouteRemainingDistanceUpdated(
      TripInfo tripInfo, Integer tripActiveRouteRemainingDistanceMeters) {}

  /** Provides updated trip active route traffic data. */
  public void onTripActiveRouteTrafficUpdated(TripInfo tripInfo, TrafficData trafficData) {}

  /** Provides updated trip remaining route. */
  public void onTripRemainingRouteUpdated(TripInfo tripInfo, Route route) {}

  /** Provides updated trip remaining route distance. */
  public void onTripRemainingRouteDistanceUpdated(
      TripInfo tripInfo, Integer tripRemainingRouteDistanceMeters) {}

  /** Provides updated trip remaining route traffic data. */
  public void onTripRemainingRouteTrafficUpdated(TripInfo tripInfo, TrafficData trafficData) {}

  /** Provides trip ETA to next waypoint. */
  public void onTripETAToNextWaypointUpdated(TripInfo tripInfo, Long etaTimeMillis) {}

  /** Provides the projected pickup time. */
  public void onTripPickupTimeUpdated(TripInfo tripInfo, Long pickupTimeMillis) {}

  /** Provides the projected dropoff time. */
  public void onTripDropoffTimeUpdated(TripInfo tripInfo, Long dropoffTimeMillis) {}

  /** Provides trip pickup location. */
  public void onTripPickupLocationUpdated(TripInfo tripInfo, TerminalLocation pickupLocation) {}

  /** Provides trip dropoff location. */
  public void onTripDropoffLocationUpdated(TripInfo tripInfo, TerminalLocation dropoffLocation) {}

  /** Provides trip intermediate destinations. */
  public void onTripIntermediateDestinationsUpdated(
      TripInfo tripInfo, List<TerminalLocation> intermediateDestinations) {}

  /** Provides trip remaining waypoints. */
  public void onTripRemainingWaypointsUpdated(
      TripInfo tripInfo, List<TripWaypoint> remainingWaypoints) {}
}
