package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.LatLng;

/** A message's point as a map position (zzci builds a terminal location on it). */
final class zzhi {
    private zzhi() {
    }

    static LatLng zza(GeoPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
