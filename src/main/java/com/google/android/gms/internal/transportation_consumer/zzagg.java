package com.google.android.gms.internal.transportation_consumer;

/**
 * zzaqc subclass seeded with zzagh.zza(); zzagh.zzp builds it for method 5, passing null for the
 * ignored zzagf.
 */
public final class zzagg extends zzaqc implements zzarv {
    private zzagg() {
        super(null);
        throw null;
    }

    public zzagg(zzagf switchMap) {
        super(zzagh.zza());
    }
}
