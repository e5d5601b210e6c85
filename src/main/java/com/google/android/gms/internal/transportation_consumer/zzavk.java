/*
 * Builder for zzavl whose setters each call zzi() before writing through zzavl's static setters on
 * the held message, returning this for chaining.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzavk extends zzaqc implements zzarv {
    private zzavk() {
        super(null);
    }

    public final zzavk zza(String str) {
        zzi();
        zzavl.zze((zzavl) zza, str);
        return this;
    }

    public final zzavk zzb(int i) {
        zzi();
        zzavl.zzf((zzavl) zza, 3);
        return this;
    }

    public zzavk(zzatn marker) {
        super(zzavl.zzd());
    }
}
