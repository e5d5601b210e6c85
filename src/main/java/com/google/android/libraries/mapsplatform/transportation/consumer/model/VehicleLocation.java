/*
 * Holds a vehicle's reported position as a fixed value: create captures a LatLng, a heading and a
 * report time in an anonymous subclass, and each getter returns its captured argument unchanged.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import com.google.android.gms.maps.model.LatLng;

/** The vehicle's last reported position, its heading in degrees, and when it was reported. */
public abstract class VehicleLocation extends Location {
    /**
     * The heading is a boxed Float, so a null passed to create comes back as null.
     */
    public abstract Float getHeading();

    public abstract long getUpdateTimeMillis();

    public static VehicleLocation create(LatLng latLng, Float heading, long updateTimeMillis) {
        return new VehicleLocation() {
            @Override
            public LatLng getLatLng() {
                return latLng;
            }

            @Override
            public Float getHeading() {
                return heading;
            }

            @Override
            public long getUpdateTimeMillis() {
                return updateTimeMillis;
            }
        };
    }
}
