package com.google.android.gms.maps.model;

import java.util.Collection;

/** Stand-in for the Maps SDK's circle on the map, kept in the map's list until removed. */
public final class Circle {
    private final CircleOptions options;
    private final Collection<Circle> owner;

    public Circle(CircleOptions options, Collection<Circle> owner) {
        this.options = options;
        this.owner = owner;
    }

    public CircleOptions getOptions() {
        return options;
    }

    public void remove() {
        owner.remove(this);
    }
}
