/*
 * Prepares one shared header builder from the device locale and Build fields, then turns it into
 * zzaxx messages tagged with a trace id. zza fills the builder. zzc sets a trace id on it, builds
 * the header and copies each field into a zzaxx builder. All three methods synchronize on the
 * class because they share the static zzc builder, and zzc initialises it with defaults if zza has
 * not run yet.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.os.Build;

import java.util.Locale;
import java.util.UUID;

public final class zzho {
    private static final String zza;
    private static final String zzb;
    private static zzhm zzc;

    static {
        // Fallback language text, used when the default locale's language resolves to zzamz.zzb.
        zza = zzamz.zzc.toString();
        zzb = zzana.UN003.toString();
    }

    public static synchronized void zza(zzhp sdkType, String sdkVersion, String navSdkVersion) {
        zzana country = zzana.zzb(Locale.getDefault().getCountry());
        // When the locale's country resolves to ZZ, the zzb fallback is used instead of that
        // country's text.
        String regionCode = country.equals(zzana.ZZ) ? zzb : country.toString();
        zzamz language = zzamz.zzb(Locale.getDefault().getLanguage());
        String languageCode = language.equals(zzamz.zzb) ? zza : language.toString();
        zzhm builder = new zzhj();
        builder.zzb(regionCode);
        builder.zza(languageCode);
        builder.zzd(Build.VERSION.RELEASE);
        builder.zze(Build.MODEL);
        builder.zzj(Build.MANUFACTURER);
        builder.zzk(Build.VERSION.SDK_INT);
        builder.zzi(zzhl.ANDROID);
        builder.zzf(sdkType);
        builder.zzc(sdkVersion);
        builder.zzg("");
        builder.zzh(zzvf.zza(null));
        // Only the builder is kept, not a built header; each zzc call builds a fresh header from
        // it.
        zzc = builder;
    }

    public static synchronized zzaxx zzb() {
        // Each call gets a new random UUID, so every message carries a different trace id.
        return zzc(UUID.randomUUID());
    }

    public static synchronized zzaxx zzc(UUID traceId) {
        if (zzc == null) {
            // Lazy default setup: sdkType UNSPECIFIED and an empty sdkVersion, so the header can
            // still be built without an earlier zza call.
            zza(zzhp.UNSPECIFIED, "", null);
        }
        // The trace id is written onto the shared builder, which is why zzc must hold the class
        // lock while it builds.
        zzhn header = zzc.zzl(zzup.zzg(traceId)).zzm();
        zzaxu builder = zzaxx.zzc();
        builder.zza(header.zza());
        builder.zzb(header.zzb());
        builder.zzc(header.zzc());
        builder.zzd(header.zzd());
        builder.zze(header.zze());
        // The header's enum is converted through zzhp's mapping table before it is set on the
        // message.
        builder.zzf(header.zzf().zza());
        builder.zzg(header.zzg());
        builder.zzr(header.zzh());
        builder.zzs(header.zzi().zza());
        builder.zzt(header.zzj());
        builder.zzu(header.zzk());
        // The trace id is copied as its UUID string only when zzl().zza() reports that one is
        // present.
        if (header.zzl().zza()) {
            builder.zzv(((UUID) header.zzl().zzb()).toString());
        }
        zzaxx result = (zzaxx) builder.zzn();
        return result;
    }
}
