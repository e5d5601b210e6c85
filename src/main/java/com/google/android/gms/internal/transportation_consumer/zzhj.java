/*
 * Collects request-header values through chained setters and turns them into an immutable zzhk
 * when zzm is called. Each setter stores one field and returns this builder, and most reject null
 * at once with a NullPointerException. zzm checks that every required value is present. If any are
 * missing, it throws an IllegalStateException that lists them, so the order of setter calls does
 * not matter as long as all of them run before zzm.
 */
package com.google.android.gms.internal.transportation_consumer;

final class zzhj extends zzhm {
    private String zza;
    private String zzb;
    private String zzc;
    private String zzd;
    private String zze;
    private zzhp zzf;
    private String zzg;
    private String zzh;
    private zzhl zzi;
    private String zzj;
    /**
     * Holds the API level; an int cannot be null, so the zzm byte below records whether it was
     * set.
     */
    private int zzk;
    /**
     * Set to 1 by zzk; while it is 0, zzm treats the API level as missing even though zzk defaults
     * to 0.
     */
    private byte zzm;
    /**
     * Starts as zzup.zze() from the constructor, so zzm never reports the trace id as missing.
     */
    private zzup zzl;

    public zzhj() {
        this.zzl = zzup.zze();
    }

    @Override
    public final zzhm zza(String languageCode) {
        if (languageCode == null) throw new NullPointerException("Null languageCode");
        this.zza = languageCode;
        return this;
    }

    @Override
    public final zzhm zzb(String regionCode) {
        if (regionCode == null) throw new NullPointerException("Null regionCode");
        this.zzb = regionCode;
        return this;
    }

    @Override
    public final zzhm zzc(String sdkVersion) {
        // Unlike most setters this accepts null; a null sdkVersion is caught only later, when zzm
        // reports it as missing.
        this.zzc = sdkVersion;
        return this;
    }

    @Override
    public final zzhm zzd(String osVersion) {
        if (osVersion == null) throw new NullPointerException("Null osVersion");
        this.zzd = osVersion;
        return this;
    }

    @Override
    public final zzhm zze(String deviceModel) {
        if (deviceModel == null) throw new NullPointerException("Null deviceModel");
        this.zze = deviceModel;
        return this;
    }

    @Override
    public final zzhm zzf(zzhp sdkType) {
        if (sdkType == null) throw new NullPointerException("Null sdkType");
        this.zzf = sdkType;
        return this;
    }

    @Override
    public final zzhm zzg(String mapsSdkVersion) {
        // The given value is ignored; an empty string is always stored.
        this.zzg = "";
        return this;
    }

    @Override
    public final zzhm zzh(String navSdkVersion) {
        // Null is accepted here too and surfaces as " navSdkVersion" in the zzm error.
        this.zzh = navSdkVersion;
        return this;
    }

    @Override
    public final zzhm zzi(zzhl platform) {
        if (platform == null) throw new NullPointerException("Null platform");
        this.zzi = platform;
        return this;
    }

    @Override
    public final zzhm zzj(String manufacturer) {
        if (manufacturer == null) throw new NullPointerException("Null manufacturer");
        this.zzj = manufacturer;
        return this;
    }

    @Override
    public final zzhm zzk(int apiLevel) {
        this.zzk = apiLevel;
        // Marks the API level as set, so that an explicit zzk(0) still counts as present.
        this.zzm = (byte) 1;
        return this;
    }

    @Override
    public final zzhm zzl(zzup traceId) {
        this.zzl = traceId;
        return this;
    }

    @Override
    public final zzhn zzm() {
        // All ten object fields plus the API-level flag must be set; the trace id is not part of
        // this check.
        if (this.zzm == 1 && this.zza != null && this.zzb != null && this.zzc != null && this.zzd != null && this.zze != null && this.zzf != null && this.zzg != null && this.zzh != null && this.zzi != null && this.zzj != null) {
            return new zzhk(this.zza, this.zzb, this.zzc, this.zzd, this.zze, this.zzf, this.zzg, this.zzh, this.zzi, this.zzj, this.zzk, this.zzl, null);
        }
        // Each missing property adds a leading space, so with only languageCode and the API level
        // unset the message reads "Missing required properties: languageCode androidApiLevel".
        StringBuilder sb = new StringBuilder();
        if (this.zza == null) sb.append(" languageCode");
        if (this.zzb == null) sb.append(" regionCode");
        if (this.zzc == null) sb.append(" sdkVersion");
        if (this.zzd == null) sb.append(" osVersion");
        if (this.zze == null) sb.append(" deviceModel");
        if (this.zzf == null) sb.append(" sdkType");
        if (this.zzg == null) sb.append(" mapsSdkVersion");
        if (this.zzh == null) sb.append(" navSdkVersion");
        if (this.zzi == null) sb.append(" platform");
        if (this.zzj == null) sb.append(" manufacturer");
        if (this.zzm == 0) sb.append(" androidApiLevel");
        throw new IllegalStateException("Missing required properties:" + sb);
    }
}
