/*
 * Created by zzaup.zzp case 4; passes zzaup's shared default instance to zzaqc.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzauo extends zzaqc implements zzarv {
    // Unused; always throws.
    private zzauo() {
        super(null);
        throw null;
    }

    public zzauo(zzatn map) {
        super(zzaup.zzc());
    }
}
