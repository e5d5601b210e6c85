package com.google.android.gms.internal.transportation_consumer;

/**
 * zzaqc subclass seeded with zzagw.zza(); zzagw.zzp creates it for method 5 and passes null for
 * the unused zzagu.
 */
public final class zzagv extends zzaqc implements zzarv {
    private zzagv() {
        super(null);
        throw null;
    }

    public zzagv(zzagu switchMap) {
        super(zzagw.zza());
    }
}
