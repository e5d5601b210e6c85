/*
 * Haversine terms in radians: hav(d) = sin²(d/2), and haversineAngle = hav(lat1 - lat2) +
 * cos(lat1)·cos(lat2)·hav(longitude difference).
 */
package com.google.android.gms.internal.transportation_consumer;

final class Haversine {
    public static double haversine(double d) {
        double sin = Math.sin(d * 0.5d);
        return sin * sin;
    }

    public static double haversineAngle(double lat1, double lat2, double lng) {
        return Math.cos(lat2) * (Math.cos(lat1) * haversine(lng)) + haversine(lat1 - lat2);
    }
}
