package com.google.android.gms.location;

import android.location.Location;

/** Stand-in for Play services' location listener: told each new device location. */
public interface LocationListener {
    void onLocationChanged(Location location);
}
