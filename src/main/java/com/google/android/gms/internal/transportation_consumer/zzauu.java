/*
 * Its public constructor hands the object returned by zzauv.zzc() to its superclass zzaqc.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzauu extends zzaqc implements zzarv {
    // Unused; always throws.
    private zzauu() {
        super(null);
        throw null;
    }

    public zzauu(zzatn map) {
        super(zzauv.zzc());
    }
}
