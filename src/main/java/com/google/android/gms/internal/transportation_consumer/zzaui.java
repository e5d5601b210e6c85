/*
 * Wraps zzauj's default instance; zza calls zzi, then stores a zzavl through zzauj.zze, which
 * throws on null, and returns this.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzaui extends zzaqc implements zzarv {
    // Unused; always throws.
    private zzaui() {
        super(null);
        throw null;
    }

    public final zzaui zza(zzavl value) {
        zzi();
        zzauj.zze((zzauj) this.zza, value);
        return this;
    }

    public zzaui(zzatn map) {
        super(zzauj.zzd());
    }
}
