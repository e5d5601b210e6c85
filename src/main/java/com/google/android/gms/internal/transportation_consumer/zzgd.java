package com.google.android.gms.internal.transportation_consumer;

/** The consumer SDK's marker kinds, in the order its sessions switch on. */
public enum zzgd {
    TRIP_PICKUP_POINT,
    TRIP_DROPOFF_POINT,
    TRIP_INTERMEDIATE_DESTINATION,
    TRIP_VEHICLE;
}
