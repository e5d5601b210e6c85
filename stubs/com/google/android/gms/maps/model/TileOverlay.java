package com.google.android.gms.maps.model;

import java.util.Collection;

/** Stand-in for the Maps SDK's tileoverlay on the map, kept in the map's list until removed. */
public final class TileOverlay {
    private final TileOverlayOptions options;
    private final Collection<TileOverlay> owner;

    public TileOverlay(TileOverlayOptions options, Collection<TileOverlay> owner) {
        this.options = options;
        this.owner = owner;
    }

    public TileOverlayOptions getOptions() {
        return options;
    }

    public void remove() {
        owner.remove(this);
    }
}
