/*
 * Builder for zzavj with no setters of its own; it starts from zzavj's default instance.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzavi extends zzaqc implements zzarv {
    private zzavi() {
        super(null);
    }

    public zzavi(zzatn marker) {
        super(zzavj.zzc());
    }
}
