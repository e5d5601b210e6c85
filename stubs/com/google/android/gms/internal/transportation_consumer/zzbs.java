package com.google.android.gms.internal.transportation_consumer;

/** Stand-in for the consumer SDK's request source: it makes the request a polling live data schedules next. */
public interface zzbs {
    zzbq zza();
}
