/*
 * Starts from the shared zzahe default; its private no-argument constructor always throws.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzahd extends zzaqc implements zzarv {
    private zzahd() {
        super(null);
        throw null;
    }

    public zzahd(zzahc unused) {
        super(zzahe.zza());
    }
}
