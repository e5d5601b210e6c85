/*
 * Builder for zzavx whose setters call zzi() and then pass values to zzavx's static setters. Those
 * that take builders first turn them into messages with zzn() and cast the result, zze forwards an
 * Iterable, and zzc and zzf pass their values as given.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzavw extends zzaqc implements zzarv {
    private zzavw() {
        super(null);
    }

    public final zzavw zza(zzavy builder) {
        zzi();
        zzavx.zze((zzavx) zza, (zzavz) builder.zzn());
        return this;
    }

    public final zzavw zzb(zzavs builder) {
        zzi();
        zzavx.zzf((zzavx) zza, (zzavt) builder.zzn());
        return this;
    }

    public final zzavw zzc(zzapj value) {
        zzi();
        zzavx.zzg((zzavx) zza, value);
        return this;
    }

    public final zzavw zzd(zzatw builder) {
        zzi();
        zzavx.zzh((zzavx) zza, (zzatx) builder.zzn());
        return this;
    }

    public final zzavw zze(Iterable iterable) {
        zzi();
        zzavx.zzi((zzavx) zza, iterable);
        return this;
    }

    public final zzavw zzf(zzavv value) {
        zzi();
        zzavx.zzj((zzavx) zza, value);
        return this;
    }

    public zzavw(zzatn marker) {
        super(zzavx.zzd());
    }
}
