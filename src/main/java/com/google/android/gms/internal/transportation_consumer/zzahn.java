/*
 * Starts from the shared zzaho default; its private no-argument constructor always throws.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzahn extends zzaqc implements zzarv {
    private zzahn() {
        super(null);
        throw null;
    }

    public zzahn(zzahm unused) {
        super(zzaho.zza());
    }
}
