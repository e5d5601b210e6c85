/*
 * Wraps a single LatLng as a Location, and getLatLng returns the stored value unchanged.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import com.google.android.gms.maps.model.LatLng;

final class LatLngLocation extends Location {
    final LatLng latLng;

    public LatLngLocation(LatLng latLng) {
        super();
        this.latLng = latLng;
    }

    @Override
    public final LatLng getLatLng() {
        return latLng;
    }
}
