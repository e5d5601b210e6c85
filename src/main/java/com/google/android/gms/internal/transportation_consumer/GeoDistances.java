/*
 * Computes great-circle distances on a sphere with the haversine formula, using Haversine for the
 * inner term. One method handles two points and the other sums the legs of a polyline.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.LatLng;

import java.util.Iterator;
import java.util.List;

public final class GeoDistances {
    /**
     * Converts degrees to radians, then distance = 2 * asin(sqrt(h)) * 6371009 meters. Identical
     * points give h = 0 and so 0.
     */
    public static double distanceMeters(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lng1 = Math.toRadians(from.longitude);
        double lat2 = Math.toRadians(to.latitude);
        double lng2 = Math.toRadians(to.longitude);
        return Math.asin(Math.sqrt(Haversine.haversineAngle(lat1, lat2, lng1 - lng2))) * 2.0d * 6371009.0d;
    }

    /**
     * Adds up the central angle of each consecutive pair and multiplies by 6371009 once at the
     * end, so A, B, C give (angle AB + angle BC) * 6371009. Lists with fewer than two points
     * return 0, and elements must be LatLng.
     */
    public static double pathLength(List polyline) {
        double distance = 0.0d;
        if (polyline.size() >= 2) {
            Iterator it = polyline.listIterator(0);
            LatLng prev = null;
            while (it.hasNext()) {
                LatLng curr = (LatLng) it.next();
                // The first point only seeds prev; each later point closes one segment.
                if (prev != null) {
                    double lat1 = Math.toRadians(prev.latitude);
                    double lng1 = Math.toRadians(prev.longitude);
                    double lat2 = Math.toRadians(curr.latitude);
                    double lng2 = Math.toRadians(curr.longitude);
                    distance += Math.asin(Math.sqrt(Haversine.haversineAngle(lat1, lat2, lng1 - lng2))) * 2.0d;
                }
                prev = curr;
            }
            distance *= 6371009.0d;
        }
        return distance;
    }
}
