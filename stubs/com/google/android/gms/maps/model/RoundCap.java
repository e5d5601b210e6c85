package com.google.android.gms.maps.model;

/** Stand-in for the Maps SDK's round polyline cap. */
public final class RoundCap extends Cap {
    public RoundCap() {
        super(2);
    }
}
