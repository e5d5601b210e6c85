package com.google.android.gms.internal.transportation_consumer;

/** A stretch of route along a line (used by {@link RouteProjector}). */
public record RouteSegment(Polyline polyline) {
    public static RouteSegment fromPoints(Polyline polyline) {
        return new RouteSegment(polyline);
    }

    public Polyline getPolyline() {
        return polyline;
    }
}
