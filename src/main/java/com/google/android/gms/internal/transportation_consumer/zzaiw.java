package com.google.android.gms.internal.transportation_consumer;

public final class zzaiw extends zzaqc implements zzarv {
    private zzaiw() {
        super(null);
        throw null;
    }

    public zzaiw(zzahp configEnumMap) {
        super(zzaix.zza());
    }
}
