package com.google.android.gms.location;

/** Stand-in for Play services' answer that the location settings satisfy the request. */
public final class LocationSettingsResponse {
    LocationSettingsResponse() {}
}
