/*
 * Created by zzaur.zzp case 4; passes zzaur's shared default instance to zzaqc.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzauq extends zzaqc implements zzarv {
    // Unused; always throws.
    private zzauq() {
        super(null);
        throw null;
    }

    public zzauq(zzatn map) {
        super(zzaur.zzc());
    }
}
