package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** Stand-in for the Maps SDK's camera move: computes the new camera from the map's current one. */
public final class CameraUpdate {
    interface Move {
        CameraPosition apply(GoogleMap map, CameraPosition current);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
