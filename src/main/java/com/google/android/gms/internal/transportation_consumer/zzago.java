package com.google.android.gms.internal.transportation_consumer;

/**
 * zzaqc subclass seeded with zzagt.zza(); zzagt.zzp creates it for method 5 and passes null for
 * the ignored zzagn.
 */
public final class zzago extends zzaqc implements zzarv {
    private zzago() {
        super(null);
        throw null;
    }

    public zzago(zzagn switchMap) {
        super(zzagt.zza());
    }
}
