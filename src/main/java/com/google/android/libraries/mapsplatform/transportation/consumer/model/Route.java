package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import com.google.android.gms.internal.transportation_consumer.FixedList;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/** Represents the vehicle route. */
public abstract class Route {

  /** Returns the list of route waypoints. */
  public abstract List<LatLng> getWaypoints();

  /** Builds {@link Route} instances. */
  public abstract static class Builder {
    public abstract Builder setWaypoints(List<LatLng> waypoints);

    public abstract Route build();
  }

  public static Builder builder() {
    RouteBuilder builder = new RouteBuilder();
    // Waypoints default to an empty list so a route built without them has no waypoints.
    builder.setWaypoints(FixedList.empty());
    return builder;
  }
}
