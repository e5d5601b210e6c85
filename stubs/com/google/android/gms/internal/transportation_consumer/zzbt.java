package com.google.android.gms.internal.transportation_consumer;

/**
 * Stand-in for the consumer SDK's request scheduler: it runs a request once or every given
 * number of milliseconds, handing each result to the callback, and cancels a request.
 */
public interface zzbt {
    void zza(zzbq request, zzbr callback);

    void zzb(long intervalMillis, zzbq request, zzbr callback);

    void zzc(zzbq request);
}
