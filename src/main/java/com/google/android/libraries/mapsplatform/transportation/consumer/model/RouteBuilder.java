/*
 * Stores a route's waypoints through FixedList.copyOf and builds a Route whose equality and hash
 * depend only on that list.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import com.google.android.gms.internal.transportation_consumer.FixedList;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/** Builds {@link Route} values. */
final class RouteBuilder extends Route.Builder {
    private List<LatLng> waypoints;

    @Override
    public Route.Builder setWaypoints(List<LatLng> value) {
        // A null list is refused here, when it is set, with an exception naming the field.
        if (value == null) throw new NullPointerException("Null waypoints");
        waypoints = FixedList.copyOf(value);
        return this;
    }

    @Override
    public Route build() {
        List<LatLng> points = waypoints;
        return new Route() {
            @Override
            public List<LatLng> getWaypoints() {
                return points;
            }

            @Override
            public boolean equals(Object o) {
                // Any Route counts, not just ones built here: two routes are equal when their
                // waypoint lists are equal in the same order. hashCode uses the same list, so
                // equal routes hash alike.
                return o instanceof Route && points.equals(((Route) o).getWaypoints());
            }

            @Override
            public int hashCode() {
                return points.hashCode();
            }
        };
    }
}
