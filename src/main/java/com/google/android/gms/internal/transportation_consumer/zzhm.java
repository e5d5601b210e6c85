/*
 * Defines a builder contract with one setter per request-header field and zzm to finish. Each
 * setter returns the builder so that calls can be chained. zzhj implements it, and zzho fills one
 * in from device settings.
 */
package com.google.android.gms.internal.transportation_consumer;

public abstract class zzhm {
    public abstract zzhm zza(String languageCode);

    public abstract zzhm zzb(String regionCode);

    public abstract zzhm zzc(String sdkVersion);

    public abstract zzhm zzd(String osVersion);

    public abstract zzhm zze(String deviceModel);

    public abstract zzhm zzf(zzhp sdkType);

    public abstract zzhm zzg(String mapsSdkVersion);

    public abstract zzhm zzh(String navSdkVersion);

    public abstract zzhm zzi(zzhl platform);

    public abstract zzhm zzj(String manufacturer);

    public abstract zzhm zzk(int apiLevel);

    public abstract zzhm zzl(zzup traceId);

    /**
     * In zzhj this builds a zzhk, or throws IllegalStateException naming any required fields that
     * are unset.
     */
    public abstract zzhn zzm();
}
