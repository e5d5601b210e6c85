package com.google.android.gms.maps;

import android.location.Location;

/** Stand-in for the Maps SDK's source of the my-location layer's position. */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
