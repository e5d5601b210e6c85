/*
 * Builds zzauz messages from zzauz's default instance. Each of its five setters calls zzi(), has
 * zzauz set one boolean field to true, and returns this.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzauy extends zzaqc implements zzarv {
    // Never used; builders are created through the public constructor.
    private zzauy() {
        super(null);
        throw null;
    }

    /**
     * The setters map to zzauz fields as follows: zza to zza, zzb to zze, zzc to zzg, zzd to zzh,
     * and zze to zzi.
     */
    public final zzauy zza(boolean value) {
        zzi();
        zzauz.zze((zzauz) this.zza, true);
        return this;
    }

    public final zzauy zzb(boolean value) {
        zzi();
        zzauz.zzf((zzauz) this.zza, true);
        return this;
    }

    public final zzauy zzc(boolean value) {
        zzi();
        zzauz.zzg((zzauz) this.zza, true);
        return this;
    }

    public final zzauy zzd(boolean value) {
        zzi();
        zzauz.zzh((zzauz) this.zza, true);
        return this;
    }

    public final zzauy zze(boolean value) {
        zzi();
        zzauz.zzi((zzauz) this.zza, true);
        return this;
    }

    public zzauy(zzatn ignored) {
        super(zzauz.zzd());
    }
}
