package com.google.android.gms.internal.transportation_consumer;

public final class zzave extends zzaqc implements zzarv {
    // Never used; builders are created through the public constructor.
    private zzave() {
        super(null);
        throw null;
    }

    public zzave(zzatn ignored) {
        super(zzavf.zzc());
    }
}
