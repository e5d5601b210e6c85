package com.google.android.gms.internal.transportation_consumer;

/**
 * zzaqc subclass seeded with zzagm.zza(); zzagm.zzp creates it for method 5 with a null, unused
 * zzagi.
 */
public final class zzagj extends zzaqc implements zzarv {
    private zzagj() {
        super(null);
        throw null;
    }

    public zzagj(zzagi switchMap) {
        super(zzagm.zza());
    }
}
