/*
 * Builds zzaux messages. The public constructor starts from zzaux's shared default instance. Each
 * setter calls zzi() first, then hands the held message this.zza to a static zzaux setter and
 * returns this for chaining. Setters that take another builder pass that builder's zzn() result,
 * cast to the message type.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzauw extends zzaqc implements zzarv {
    // Never used; builders are created through the public constructor.
    private zzauw() {
        super(null);
        throw null;
    }

    public final zzauw zza(zzaum builder) {
        zzi();
        // zza is the only setter here that writes zzaux's zzf slot, tagged 12, so it is not
        // displaced by the setters below.
        zzaux.zze((zzaux) this.zza, (zzaun) builder.zzn());
        return this;
    }

    /**
     * zzb through zzt all write zzaux's shared zzh slot under a different zzg tag. Each call
     * therefore replaces whichever of them ran before: zzb then zzr leaves only the zzauh value.
     */
    public final zzauw zzb(zzauj value) {
        zzi();
        zzaux.zzf((zzaux) this.zza, value);
        return this;
    }

    /**
     * The boolean setters pass true to zzaux, which records the case in zzg and stores
     * Boolean.TRUE.
     */
    public final zzauw zzc(boolean value) {
        zzi();
        zzaux.zzg((zzaux) this.zza, true);
        return this;
    }

    public final zzauw zzd(boolean value) {
        zzi();
        zzaux.zzh((zzaux) this.zza, true);
        return this;
    }

    public final zzauw zze(zzaud value) {
        zzi();
        zzaux.zzi((zzaux) this.zza, value);
        return this;
    }

    /**
     * Same target as zze, tag 30, but takes a zzauc builder and stores its built zzaud.
     */
    public final zzauw zzf(zzauc builder) {
        zzi();
        zzaux.zzi((zzaux) this.zza, (zzaud) builder.zzn());
        return this;
    }

    public final zzauw zzg(boolean value) {
        zzi();
        zzaux.zzj((zzaux) this.zza, true);
        return this;
    }

    public final zzauw zzr(zzaug builder) {
        zzi();
        zzaux.zzl((zzaux) this.zza, (zzauh) builder.zzn());
        return this;
    }

    public final zzauw zzs(boolean value) {
        zzi();
        zzaux.zzm((zzaux) this.zza, true);
        return this;
    }

    public final zzauw zzt(zzauk builder) {
        zzi();
        zzaux.zzn((zzaux) this.zza, (zzaul) builder.zzn());
        return this;
    }

    /**
     * zzu and zzv append to a repeated list instead of replacing, so repeated calls keep every
     * value in call order.
     */
    public final zzauw zzu(zzavl value) {
        zzi();
        zzaux.zzo((zzaux) this.zza, value);
        return this;
    }

    public final zzauw zzv(zzavk builder) {
        zzi();
        zzaux.zzo((zzaux) this.zza, (zzavl) builder.zzn());
        return this;
    }

    public final zzauw zzw(String value) {
        zzi();
        zzaux.zzR((zzaux) this.zza, value);
        return this;
    }

    public zzauw(zzatn ignored) {
        super(zzaux.zzd());
    }
}
