/*
 * Starts from the shared zzahl default; its private no-argument constructor always throws.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzahk extends zzaqc implements zzarv {
    private zzahk() {
        super(null);
        throw null;
    }

    public zzahk(zzahf unused) {
        super(zzahl.zza());
    }
}
