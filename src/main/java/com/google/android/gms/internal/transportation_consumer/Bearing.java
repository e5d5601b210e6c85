package com.google.android.gms.internal.transportation_consumer;

/** The direction from one point to another (used by {@link RouteProjector}). */
final class Bearing {
    private Bearing() {
    }

    /** The initial great-circle bearing from {@code from} to {@code to}, in degrees from north. */
    static double between(GeoPoint from, GeoPoint to) {
        double lat1 = Math.toRadians(from.getLatitude());
        double lat2 = Math.toRadians(to.getLatitude());
        double dLng = Math.toRadians(to.getLongitude() - from.getLongitude());
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return (Math.toDegrees(Math.atan2(y, x)) + 360.0d) % 360.0d;
    }
}
