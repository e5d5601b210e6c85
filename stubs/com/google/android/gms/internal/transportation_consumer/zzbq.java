package com.google.android.gms.internal.transportation_consumer;

/** Stand-in for the consumer SDK's polled request type (its trip request implements it): what a polling live data schedules, run for its result. */
public interface zzbq {
    Object zza();
}
