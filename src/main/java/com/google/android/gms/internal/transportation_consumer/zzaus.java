/*
 * Created by zzaut.zzp case 4; passes zzaut's shared default instance to zzaqc.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzaus extends zzaqc implements zzarv {
    // Unused; always throws.
    private zzaus() {
        super(null);
        throw null;
    }

    public zzaus(zzatn map) {
        super(zzaut.zzc());
    }
}
