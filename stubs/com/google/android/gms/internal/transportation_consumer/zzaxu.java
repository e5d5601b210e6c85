package com.google.android.gms.internal.transportation_consumer;

/** Stand-in for the builder of the consumer SDK's request-header message {@link zzaxx}. */
public final class zzaxu {
    String languageCode = "";
    String regionCode = "";
    String sdkVersion = "";
    String osVersion = "";
    String deviceModel = "";
    zzaxw sdkType = zzaxw.SDK_TYPE_UNSPECIFIED;
    String mapsSdkVersion = "";
    String navSdkVersion = "";
    zzaxv platform = zzaxv.PLATFORM_UNSPECIFIED;
    String manufacturer = "";
    int androidApiLevel;
    String traceId = "";

    /**
     * These setters keep a null as given, where generated protobuf-lite setters throw
     * NullPointerException.
     */
    public zzaxu zza(String value) { languageCode = value; return this; }
    public zzaxu zzb(String value) { regionCode = value; return this; }
    public zzaxu zzc(String value) { sdkVersion = value; return this; }
    public zzaxu zzd(String value) { osVersion = value; return this; }
    public zzaxu zze(String value) { deviceModel = value; return this; }
    public zzaxu zzf(zzaxw value) { sdkType = value; return this; }
    public zzaxu zzg(String value) { mapsSdkVersion = value; return this; }
    public zzaxu zzr(String value) { navSdkVersion = value; return this; }
    public zzaxu zzs(zzaxv value) { platform = value; return this; }
    public zzaxu zzt(String value) { manufacturer = value; return this; }
    public zzaxu zzu(int value) { androidApiLevel = value; return this; }
    public zzaxu zzv(String value) { traceId = value; return this; }

    /** Builds the header. */
    public Object zzn() {
        return new zzaxx(this);
    }
}
