package com.google.android.gms.internal.transportation_consumer;

/**
 * zzaqc subclass seeded with zzahb.zza(); zzahb.zzp builds it for method 5 with a null, unused
 * zzagx.
 */
public final class zzagy extends zzaqc implements zzarv {
    private zzagy() {
        super(null);
        throw null;
    }

    public zzagy(zzagx switchMap) {
        super(zzahb.zza());
    }
}
