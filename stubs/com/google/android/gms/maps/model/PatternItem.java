package com.google.android.gms.maps.model;

/** Stand-in for the Maps SDK's stroke pattern item (0 dash, 1 dot, 2 gap) with its length. */
public class PatternItem {
    public final int type;
    public final Float length;

    public PatternItem(int type, Float length) {
        this.type = type;
        this.length = length;
    }
}
