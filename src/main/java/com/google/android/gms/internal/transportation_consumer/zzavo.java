/*
 * Builder for zzavp: zza sets its string, while zzb, zzc and zzd each fill the same pair of
 * fields, so only the last of those three calls takes effect.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzavo extends zzaqc implements zzarv {
    private zzavo() {
        super(null);
    }

    public final zzavo zza(String str) {
        zzi();
        zzavp.zze((zzavp) zza, str);
        return this;
    }

    public final zzavo zzb(boolean z) {
        zzi();
        zzavp.zzf((zzavp) zza, true);
        return this;
    }

    public final zzavo zzc(boolean z) {
        zzi();
        zzavp.zzg((zzavp) zza, true);
        return this;
    }

    public final zzavo zzd(boolean z) {
        zzi();
        zzavp.zzh((zzavp) zza, true);
        return this;
    }

    public zzavo(zzatn marker) {
        super(zzavp.zzd());
    }
}
