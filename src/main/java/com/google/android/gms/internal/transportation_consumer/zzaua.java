/*
 * Created by zzaub.zzp case 4; passes zzaub's shared default instance to zzaqc.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzaua extends zzaqc implements zzarv {
    // Unused; always throws.
    private zzaua() {
        super(null);
        throw null;
    }

    public zzaua(zzatn map) {
        super(zzaub.zzc());
    }
}
