/*
 * zzaqc subclass seeded with zzags.zza(); zzags.zzp creates it for method 5 with a null, ignored
 * zzagn.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzagr extends zzaqc implements zzarv {
    private zzagr() {
        super(null);
        throw null;
    }

    public zzagr(zzagn switchMap) {
        super(zzags.zza());
    }
}
