/*
 * Created by zzauf.zzp case 4; passes zzauf's shared default instance to zzaqc.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzaue extends zzaqc implements zzarv {
    // Unused; always throws.
    private zzaue() {
        super(null);
        throw null;
    }

    public zzaue(zzatn map) {
        super(zzauf.zzc());
    }
}
