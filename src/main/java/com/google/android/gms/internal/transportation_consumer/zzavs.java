/*
 * Builder for zzavt whose zza, zzb and zzc set its strings and int through zzavt's static setters
 * after calling zzi(), each returning this so calls can chain.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzavs extends zzaqc implements zzarv {
    private zzavs() {
        super(null);
    }

    public final zzavs zza(String str) {
        zzi();
        zzavt.zze((zzavt) zza, str);
        return this;
    }

    public final zzavs zzb(int i) {
        zzi();
        zzavt.zzf((zzavt) zza, i);
        return this;
    }

    public final zzavs zzc(String str) {
        zzi();
        zzavt.zzg((zzavt) zza, str);
        return this;
    }

    public zzavs(zzatn marker) {
        super(zzavt.zzd());
    }
}
