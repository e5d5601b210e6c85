package com.google.android.gms.internal.transportation_consumer;

import java.util.List;

/** A route's line: its points in order (used by {@link RouteProjector}). */
public final class Polyline {
    private final List<GeoPoint> points;

    public Polyline(List<GeoPoint> points) {
        this.points = points;
    }

    public List<GeoPoint> getPoints() {
        return points;
    }

    public int size() {
        return points.size();
    }

    public GeoPoint pointAt(int index) {
        return points.get(index);
    }

    /** The sum of the segments' lengths. */
    public Distance getLength() {
        double meters = 0.0d;
        for (int i = 1; i < points.size(); i++) {
            meters += points.get(i - 1).distanceTo(points.get(i));
        }
        return Distance.of(meters);
    }

    /** The point {@code meters} along the line from its start; its last point beyond its end. */
    public GeoPoint pointAtDistance(double meters) {
        double left = Math.max(0.0d, meters);
        for (int i = 1; i < points.size(); i++) {
            GeoPoint from = points.get(i - 1);
            GeoPoint to = points.get(i);
            double length = from.distanceTo(to);
            if (left <= length) {
                return Geometry.destination(from, Bearing.between(from, to), left);
            }
            left -= length;
        }
        return points.get(points.size() - 1);
    }

    /** The index of the segment nearest the point (the earlier one on a tie). */
    public int segmentIndexOf(GeoPoint point) {
        int nearest = 0;
        double nearestMeters = Double.MAX_VALUE;
        for (int i = 0; i + 1 < points.size(); i++) {
            double meters = Geometry.distanceFromSegment(point, points.get(i), points.get(i + 1)).getMeters();
            if (meters < nearestMeters) {
                nearest = i;
                nearestMeters = meters;
            }
        }
        return nearest;
    }
}
