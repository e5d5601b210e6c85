/*
 * Wraps zzaul's default instance; zza calls zzi, then stores the count through zzaul.zze and
 * returns this for chaining.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzauk extends zzaqc implements zzarv {
    // Unused; always throws.
    private zzauk() {
        super(null);
        throw null;
    }

    public final zzauk zza(int count) {
        zzi();
        zzaul.zze((zzaul) this.zza, count);
        return this;
    }

    public zzauk(zzatn map) {
        super(zzaul.zzd());
    }
}
