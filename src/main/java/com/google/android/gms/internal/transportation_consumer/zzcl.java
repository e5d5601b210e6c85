/*
 * Abstract duration in milliseconds. zzb converts seconds (zzb(5) holds 5000), zzc adds a duration
 * and zzd subtracts one, each returning a new zzcj.
 */
package com.google.android.gms.internal.transportation_consumer;

public abstract class zzcl {
    public static zzcl zzb(long seconds) {
        return new zzcj(seconds * 1000);
    }

    public final zzcl zzc(zzcl duration) {
        return new zzcj(zza() + duration.zza());
    }

    public final zzcl zzd(zzcl duration) {
        return new zzcj(zza() - duration.zza());
    }

    public abstract long zza();
}
