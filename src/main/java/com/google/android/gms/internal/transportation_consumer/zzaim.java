/*
 * Starts from the shared zzain default; its private no-argument constructor always throws.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzaim extends zzaqc implements zzarv {
    private zzaim() {
        super(null);
        throw null;
    }

    public zzaim(zzahp unused) {
        super(zzain.zza());
    }
}
