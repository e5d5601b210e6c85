package com.google.android.gms.internal.transportation_consumer;

/** A location snapped onto a route (used by {@link RouteProjector}). */
public interface SnapCandidate {
    /** The snapped point. */
    RoutePoint getPoint();

    /** How far along the route the point lies. */
    double getFraction();

    /** The index of the route segment the point lies on. */
    int getSegmentIndex();
}
