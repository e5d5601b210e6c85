package com.google.android.gms.internal.transportation_consumer;

/** Projections of a point onto a segment between two points (used by {@link RouteProjector}). */
final class Geometry {
    private static final double EARTH_RADIUS_METERS = 6371009.0d;

    private Geometry() {
    }

    /**
     * The point of the segment from {@code from} to {@code to} nearest {@code point}: the point's
     * distance along the segment's bearing, kept within the segment.
     */
    static GeoPoint projectOntoSegment(GeoPoint point, GeoPoint from, GeoPoint to, double bearing) {
        double length = from.distanceTo(to);
        if (length == 0) {
            return from;
        }
        double toPoint = from.distanceTo(point);
        double angle = Math.toRadians(Bearing.between(from, point) - bearing);
        double along = Math.max(0.0d, Math.min(length, toPoint * Math.cos(angle)));
        return destination(from, bearing, along);
    }

    /** The distance from {@code point} to the nearest point of the segment. */
    static Distance distanceFromSegment(GeoPoint point, GeoPoint from, GeoPoint to) {
        return Distance.of(point.distanceTo(projectOntoSegment(point, from, to, Bearing.between(from, to))));
    }

    /** The point {@code meters} from {@code start} on the great circle of {@code bearing}. */
    static GeoPoint destination(GeoPoint start, double bearing, double meters) {
        double angular = meters / EARTH_RADIUS_METERS;
        double heading = Math.toRadians(bearing);
        double lat1 = Math.toRadians(start.getLatitude());
        double lng1 = Math.toRadians(start.getLongitude());
        double lat2 = Math.asin(Math.sin(lat1) * Math.cos(angular) + Math.cos(lat1) * Math.sin(angular) * Math.cos(heading));
        double lng2 = lng1 + Math.atan2(Math.sin(heading) * Math.sin(angular) * Math.cos(lat1),
                Math.cos(angular) - Math.sin(lat1) * Math.sin(lat2));
        return new GeoPoint(Math.toDegrees(lat2), Math.toDegrees(lng2));
    }
}
