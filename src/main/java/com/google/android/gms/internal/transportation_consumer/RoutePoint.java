package com.google.android.gms.internal.transportation_consumer;

/** A point of a route (used by {@link RouteProjector}). */
public record RoutePoint(GeoPoint location) {
    public static RoutePoint fromLocation(GeoPoint location) {
        return new RoutePoint(location);
    }

    public GeoPoint getLocation() {
        return location;
    }
}
