package com.google.android.gms.maps;

/** Stand-in for the Maps SDK's callback that hands over a ready map. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
