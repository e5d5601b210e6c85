package com.google.android.gms.internal.transportation_consumer;

/** What an item hands its range to (zzhz's zzc hands one to zzhu's zza). */
public interface zzic {
    void zza(zzhu item, long from, long to);
}
