/*
 * Starts from the shared zzahh default; its private no-argument constructor always throws.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzahg extends zzaqc implements zzarv {
    private zzahg() {
        super(null);
        throw null;
    }

    public zzahg(zzahf unused) {
        super(zzahh.zza());
    }
}
