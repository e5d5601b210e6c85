/*
 * Starts from the shared zzahj default; its private no-argument constructor always throws.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzahi extends zzaqc implements zzarv {
    private zzahi() {
        super(null);
        throw null;
    }

    public zzahi(zzahf unused) {
        super(zzahj.zza());
    }
}
