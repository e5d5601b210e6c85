/*
 * Immutable request header built by zzhj, holding twelve values read back through the zzhn
 * accessors. Its equality, hash and text form all cover the same twelve fields in the same order.
 * equals accepts any zzhn, so it compares through accessors rather than by concrete class.
 */
package com.google.android.gms.internal.transportation_consumer;

final class zzhk extends zzhn {
    private final String zza;
    private final String zzb;
    private final String zzc;
    private final String zzd;
    private final String zze;
    private final zzhp zzf;
    private final String zzg;
    private final String zzh;
    private final zzhl zzi;
    private final String zzj;
    private final int zzk;
    private final zzup zzl;

    public zzhk(String lang, String region, String sdkVer, String osVer,
                String deviceModel, zzhp sdkType, String mapsSdkVer,
                String navSdkVer, zzhl platform, String manufacturer,
                int apiLevel, zzup traceId, byte[] unused) {
        // Values are stored as passed; zzhj's zzm only calls this after checking that the ten
        // object fields besides the trace id are non-null.
        this.zza = lang;
        this.zzb = region;
        this.zzc = sdkVer;
        this.zzd = osVer;
        this.zze = deviceModel;
        this.zzf = sdkType;
        this.zzg = mapsSdkVer;
        this.zzh = navSdkVer;
        this.zzi = platform;
        this.zzj = manufacturer;
        this.zzk = apiLevel;
        this.zzl = traceId;
    }

    @Override
    public final boolean equals(Object o) {
        // The identity check short-circuits comparing a header with itself.
        if (o == this) return true;
        if (!(o instanceof zzhn)) return false;
        zzhn h = (zzhn) o;
        // Each field is compared against the other object's accessor; these equals calls assume
        // this header's own fields are non-null, which the builder ensures for all but the trace
        // id.
        return zza.equals(h.zza()) &&
               zzb.equals(h.zzb()) &&
               zzc.equals(h.zzc()) &&
               zzd.equals(h.zzd()) &&
               zze.equals(h.zze()) &&
               zzf.equals(h.zzf()) &&
               zzg.equals(h.zzg()) &&
               zzh.equals(h.zzh()) &&
               zzi.equals(h.zzi()) &&
               zzj.equals(h.zzj()) &&
               zzk == h.zzk() &&
               zzl.equals(h.zzl());
    }

    @Override
    public final int hashCode() {
        // Starting from 1, the code multiplies by 1000003 and XORs in each field's hash in turn;
        // the first step gives 1000003 XOR languageCode.hashCode(). int overflow wraps silently,
        // and equal headers still hash alike.
        int h = 1;
        h *= 1000003;
        h ^= zza.hashCode();
        h *= 1000003;
        h ^= zzb.hashCode();
        h *= 1000003;
        h ^= zzc.hashCode();
        h *= 1000003;
        h ^= zzd.hashCode();
        h *= 1000003;
        h ^= zze.hashCode();
        h *= 1000003;
        h ^= zzf.hashCode();
        h *= 1000003;
        h ^= zzg.hashCode();
        h *= 1000003;
        h ^= zzh.hashCode();
        h *= 1000003;
        h ^= zzi.hashCode();
        h *= 1000003;
        h ^= zzj.hashCode();
        h *= 1000003;
        // The API level is mixed in directly as its int value, with no boxing.
        h ^= zzk;
        h *= 1000003;
        return h ^ zzl.hashCode();
    }

    @Override
    public final String toString() {
        String sdkTypeText = zzf.toString();
        String platformText = zzi.toString();
        // String concatenation turns a null trace id into "null" instead of throwing.
        String traceIdText = "" + zzl;
        // 177 is the summed length of all fixed labels, separators and braces appended below (27
        // for the opening label, down to 1 for the closing brace). Adding every value's length
        // sizes the buffer exactly, so it never grows.
        StringBuilder sb = new StringBuilder(177 + zza.length() + zzb.length() + zzc.length() + zzd.length() + zze.length() + sdkTypeText.length() + zzg.length() + zzh.length() + platformText.length() + zzj.length() + String.valueOf(zzk).length() + traceIdText.length());
        sb.append("RequestHeader{languageCode=");
        sb.append(zza);
        sb.append(", regionCode=");
        sb.append(zzb);
        sb.append(", sdkVersion=");
        sb.append(zzc);
        sb.append(", osVersion=");
        sb.append(zzd);
        sb.append(", deviceModel=");
        sb.append(zze);
        sb.append(", sdkType=");
        sb.append(sdkTypeText);
        sb.append(", mapsSdkVersion=");
        sb.append(zzg);
        sb.append(", navSdkVersion=");
        sb.append(zzh);
        sb.append(", platform=");
        sb.append(platformText);
        sb.append(", manufacturer=");
        sb.append(zzj);
        sb.append(", androidApiLevel=");
        sb.append(zzk);
        sb.append(", traceId=");
        sb.append(traceIdText);
        sb.append("}");
        return sb.toString();
    }

    /**
     * These accessors return the stored fields; equals on another header reads them to compare
     * field by field.
     */
    @Override
    public final String zza() {
        return zza;
    }

    @Override
    public final String zzb() {
        return zzb;
    }

    @Override
    public final String zzc() {
        return zzc;
    }

    @Override
    public final String zzd() {
        return zzd;
    }

    @Override
    public final String zze() {
        return zze;
    }

    @Override
    public final zzhp zzf() {
        return zzf;
    }

    @Override
    public final String zzg() {
        return zzg;
    }

    @Override
    public final String zzh() {
        return zzh;
    }

    @Override
    public final zzhl zzi() {
        return zzi;
    }

    @Override
    public final String zzj() {
        return zzj;
    }

    @Override
    public final int zzk() {
        return zzk;
    }

    @Override
    public final zzup zzl() {
        return zzl;
    }
}
