package com.google.android.gms.maps.model;

/** Stand-in for the Maps SDK's polyline end cap: its type (0 butt, 1 square, 2 round). */
public class Cap {
    private final int type;

    protected Cap(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Cap && ((Cap) o).type == type;
    }

    @Override
    public int hashCode() {
        return type;
    }
}
