package com.google.android.gms.maps.model;

import java.util.Collection;

/** Stand-in for the Maps SDK's groundoverlay on the map, kept in the map's list until removed. */
public final class GroundOverlay {
    private final GroundOverlayOptions options;
    private final Collection<GroundOverlay> owner;

    public GroundOverlay(GroundOverlayOptions options, Collection<GroundOverlay> owner) {
        this.options = options;
        this.owner = owner;
    }

    public GroundOverlayOptions getOptions() {
        return options;
    }

    public void remove() {
        owner.remove(this);
    }
}
