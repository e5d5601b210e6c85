/*
 * Builds zzatr messages from zatr's default instance. Each of the twelve setters calls the
 * inherited zzi() first, then sets one boolean field of the message to true through a static zzatr
 * method, and returns this.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzatq extends zzaqc implements zzarv {
    /**
     * This path throws as soon as the base call returns, so working builders come only from the
     * public constructor at the bottom.
     */
    private zzatq() {
        super(null);
        throw null;
    }

    public final zzatq zza(boolean value) {
        zzi();
        zzatr.zze((zzatr) this.zza, true);
        return this;
    }

    public final zzatq zzb(boolean value) {
        zzi();
        zzatr.zzf((zzatr) this.zza, true);
        return this;
    }

    public final zzatq zzc(boolean value) {
        zzi();
        zzatr.zzg((zzatr) this.zza, true);
        return this;
    }

    public final zzatq zzd(boolean value) {
        zzi();
        zzatr.zzh((zzatr) this.zza, true);
        return this;
    }

    public final zzatq zze(boolean value) {
        zzi();
        zzatr.zzi((zzatr) this.zza, true);
        return this;
    }

    public final zzatq zzf(boolean value) {
        zzi();
        zzatr.zzj((zzatr) this.zza, true);
        return this;
    }

    /**
     * From here on, builder names and field names stop lining up: zzg calls zzatr.zzl, which sets
     * the field zzk.
     */
    public final zzatq zzg(boolean value) {
        zzi();
        zzatr.zzl((zzatr) this.zza, true);
        return this;
    }

    public final zzatq zzr(boolean value) {
        zzi();
        zzatr.zzm((zzatr) this.zza, true);
        return this;
    }

    public final zzatq zzs(boolean value) {
        zzi();
        zzatr.zzn((zzatr) this.zza, true);
        return this;
    }

    public final zzatq zzt(boolean value) {
        zzi();
        zzatr.zzo((zzatr) this.zza, true);
        return this;
    }

    /**
     * zzu and zzv go through zzR and zzS, which set the fields zzo and zzp.
     */
    public final zzatq zzu(boolean value) {
        zzi();
        zzatr.zzR((zzatr) this.zza, true);
        return this;
    }

    public final zzatq zzv(boolean value) {
        zzi();
        zzatr.zzS((zzatr) this.zza, true);
        return this;
    }

    public zzatq(zzatn field_switch_map) {
        super(zzatr.zzd());
    }
}
