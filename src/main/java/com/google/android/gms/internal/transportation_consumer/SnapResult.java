package com.google.android.gms.internal.transportation_consumer;

/**
 * What {@link RouteProjector} snaps a location to: the point, the route on from it, how far along
 * the route it lies and on which segment.
 */
record SnapResult(RoutePoint point, RouteSegment remainingRoute, double fraction, int segmentIndex)
        implements SnapCandidate {
    @Override
    public RoutePoint getPoint() {
        return point;
    }

    @Override
    public double getFraction() {
        return fraction;
    }

    @Override
    public int getSegmentIndex() {
        return segmentIndex;
    }
}
