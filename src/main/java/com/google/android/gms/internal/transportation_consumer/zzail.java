/*
 * Starts from the value returned by zzaio.zza(); its private no-argument constructor always
 * throws.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzail extends zzaqc implements zzarv {
    private zzail() {
        super(null);
        throw null;
    }

    public zzail(zzahp unused) {
        super(zzaio.zza());
    }
}
