/*
 * Starts from the shared zzaih default; its private no-argument constructor always throws.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzaif extends zzaqc implements zzarv {
    private zzaif() {
        super(null);
        throw null;
    }

    public zzaif(zzahp unused) {
        super(zzaih.zza());
    }
}
