package com.google.android.gms.internal.transportation_consumer;

/** The builder of {@link zzagb} (written as its sibling builders are). */
public final class zzafz extends zzaqc implements zzarv {
    private zzafz() {
        super(null);
        throw null;
    }

    public zzafz(zzagc unused) {
        super(zzagb.zza());
    }
}
