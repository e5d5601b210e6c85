/*
 * zzaqc subclass seeded with zzagq.zza(); zzagq.zzp builds it for method 5 and passes null for the
 * unused zzagn.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzagp extends zzaqc implements zzarv {
    private zzagp() {
        super(null);
        throw null;
    }

    public zzagp(zzagn switchMap) {
        super(zzagq.zza());
    }
}
