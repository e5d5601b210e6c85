package com.google.android.gms.internal.transportation_consumer;

/** What an item hands its range to (written from zzhz's zzc, which hands one to zzhu's zza). */
public interface zzic {
    void zza(zzhu item, long from, long to);
}
