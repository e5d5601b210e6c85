package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.LatLng;

/** A point on the earth, as {@link RouteProjector} projects them. */
public final class GeoPoint {
    private final LatLng latLng;

    public GeoPoint(double latitude, double longitude) {
        this.latLng = new LatLng(latitude, longitude);
    }

    public double getLatitude() {
        return latLng.latitude;
    }

    public double getLongitude() {
        return latLng.longitude;
    }

    /** The great-circle distance to another point, in metres. */
    public double distanceTo(GeoPoint other) {
        return GeoDistances.distanceMeters(latLng, other.latLng);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GeoPoint && latLng.equals(((GeoPoint) other).latLng);
    }

    @Override
    public int hashCode() {
        return latLng.hashCode();
    }
}
