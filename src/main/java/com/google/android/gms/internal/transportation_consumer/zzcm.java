/*
 * Abstract timestamp in milliseconds. zzb takes milliseconds and zzc takes seconds (zzc(2) holds
 * 2000). zzd adds a zzcl duration and zze subtracts one, each returning a new zzck.
 */
package com.google.android.gms.internal.transportation_consumer;

public abstract class zzcm {
    public static zzcm zzb(long millis) {
        return new zzck(millis);
    }

    public static zzcm zzc(long seconds) {
        return new zzck(seconds * 1000);
    }

    public final zzcm zzd(zzcl duration) {
        return new zzck(zza() + duration.zza());
    }

    public final zzcm zze(zzcl duration) {
        return new zzck(zza() - duration.zza());
    }

    public abstract long zza();
}
