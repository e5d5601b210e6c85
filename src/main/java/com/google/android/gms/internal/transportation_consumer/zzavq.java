/*
 * Builder for the deprecated zzavr that starts from its default instance and has no setters.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzavq extends zzaqc implements zzarv {
    private zzavq() {
        super(null);
    }

    public zzavq(zzatn marker) {
        super(zzavr.zzc());
    }
}
