/*
 * Builds zzatp messages, starting from zatp's default instance. Each setter calls the inherited
 * zzi() before writing into this.zza through a static zzatp setter, then returns this so calls can
 * chain.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzato extends zzaqc implements zzarv {
    private zzato() {
        super(null);
        throw null;
    }

    public final zzato zza(boolean value) {
        zzi();
        zzatp.zze((zzatp) this.zza, true);
        return this;
    }

    public final zzato zzb(boolean value) {
        zzi();
        zzatp.zzf((zzatp) this.zza, true);
        return this;
    }

    public final zzato zzc(int value) {
        zzi();
        zzatp.zzg((zzatp) this.zza, value);
        return this;
    }

    public zzato(zzatn field_switch_map) {
        super(zzatp.zzd());
    }
}
