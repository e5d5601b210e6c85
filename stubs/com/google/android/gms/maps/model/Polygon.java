package com.google.android.gms.maps.model;

import java.util.Collection;

/** Stand-in for the Maps SDK's polygon on the map, kept in the map's list until removed. */
public final class Polygon {
    private final PolygonOptions options;
    private final Collection<Polygon> owner;

    public Polygon(PolygonOptions options, Collection<Polygon> owner) {
        this.options = options;
        this.owner = owner;
    }

    public PolygonOptions getOptions() {
        return options;
    }

    public void remove() {
        owner.remove(this);
    }
}
