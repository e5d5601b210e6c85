/*
 * Builds zzavd messages starting from its default instance. Each setter calls zzi(), has zzavd set
 * one flag to true, and returns this.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzavc extends zzaqc implements zzarv {
    // Never used; builders are created through the public constructor.
    private zzavc() {
        super(null);
        throw null;
    }

    /**
     * zza to zzd map, in order, to zzavd's fields zza, zze, zzf and zzg.
     */
    public final zzavc zza(boolean value) {
        zzi();
        zzavd.zze((zzavd) this.zza, true);
        return this;
    }

    public final zzavc zzb(boolean value) {
        zzi();
        zzavd.zzf((zzavd) this.zza, true);
        return this;
    }

    public final zzavc zzc(boolean value) {
        zzi();
        zzavd.zzg((zzavd) this.zza, true);
        return this;
    }

    public final zzavc zzd(boolean value) {
        zzi();
        zzavd.zzh((zzavd) this.zza, true);
        return this;
    }

    public zzavc(zzatn ignored) {
        super(zzavd.zzd());
    }
}
