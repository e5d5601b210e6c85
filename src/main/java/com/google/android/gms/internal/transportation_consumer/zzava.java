package com.google.android.gms.internal.transportation_consumer;

public final class zzava extends zzaqc implements zzarv {
    // Never used; builders are created through the public constructor.
    private zzava() {
        super(null);
        throw null;
    }

    public zzava(zzatn ignored) {
        super(zzavb.zzc());
    }
}
