package com.google.android.gms.maps.model;

/** Stand-in for the Maps SDK's indoor building; the stand-in map has none in focus. */
public final class IndoorBuilding {
    private IndoorBuilding() {}

    public int getActiveLevelIndex() {
        return -1;
    }
}
