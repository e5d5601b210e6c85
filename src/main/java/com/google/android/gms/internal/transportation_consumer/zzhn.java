/*
 * Defines a read-only view of a request header, with one accessor per field in the same order as
 * the zzhm setters. zzhk implements it, and zzho copies each accessor's value into a zzaxx
 * builder.
 */
package com.google.android.gms.internal.transportation_consumer;

public abstract class zzhn {
    public abstract String zza();

    public abstract String zzb();

    public abstract String zzc();

    public abstract String zzd();

    public abstract String zze();

    public abstract zzhp zzf();

    public abstract String zzg();

    public abstract String zzh();

    public abstract zzhl zzi();

    public abstract String zzj();

    /**
     * Returns the API level as a plain int, not a boxed value.
     */
    public abstract int zzk();

    public abstract zzup zzl();
}
