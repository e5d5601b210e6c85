/*
 * Builder for zzavn that adds no setters and starts from zzavn's default instance.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzavm extends zzaqc implements zzarv {
    private zzavm() {
        super(null);
    }

    public zzavm(zzatn marker) {
        super(zzavn.zzc());
    }
}
