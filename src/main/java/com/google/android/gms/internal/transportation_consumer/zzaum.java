/*
 * Wraps zzaun's default instance; zza calls zzi, then writes the count into zzaun's zzf field and
 * returns this.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzaum extends zzaqc implements zzarv {
    // Unused; always throws.
    private zzaum() {
        super(null);
        throw null;
    }

    public final zzaum zza(int count) {
        zzi();
        zzaun.zze((zzaun) this.zza, count);
        return this;
    }

    public zzaum(zzatn map) {
        super(zzaun.zzd());
    }
}
