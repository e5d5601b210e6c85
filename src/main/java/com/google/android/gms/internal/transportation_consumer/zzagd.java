package com.google.android.gms.internal.transportation_consumer;

/**
 * zzaqc subclass seeded with zzage.zza(); zzage.zzp creates it for method 5 and passes null for
 * the unused zzagc.
 */
public final class zzagd extends zzaqc implements zzarv {
    private zzagd() {
        super(null);
        throw null;
    }

    public zzagd(zzagc switchMap) {
        super(zzage.zza());
    }
}
