package com.google.android.gms.maps.model;

/** Stand-in for the Maps SDK's square-ended polyline cap. */
public final class ButtCap extends Cap {
    public ButtCap() {
        super(0);
    }
}
