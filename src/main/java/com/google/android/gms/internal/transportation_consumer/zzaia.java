/*
 * Starts from the zzaib.zza() value; its private no-argument constructor always throws.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzaia extends zzaqc implements zzarv {
    private zzaia() {
        super(null);
        throw null;
    }

    public zzaia(zzahp unused) {
        super(zzaib.zza());
    }
}
