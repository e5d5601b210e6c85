/*
 * Wraps zzauh's default instance; zza calls zzi before writing the flag through zzauh.zze and
 * returns itself for chaining.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzaug extends zzaqc implements zzarv {
    // Unused; always throws.
    private zzaug() {
        super(null);
        throw null;
    }

    public final zzaug zza(boolean value) {
        zzi();
        zzauh.zze((zzauh) this.zza, value);
        return this;
    }

    public zzaug(zzatn map) {
        super(zzauh.zzd());
    }
}
