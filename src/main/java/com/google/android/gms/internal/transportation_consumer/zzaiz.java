package com.google.android.gms.internal.transportation_consumer;

public final class zzaiz extends zzaqc implements zzarv {
    private zzaiz() {
        super(null);
        throw null;
    }

    public zzaiz(zzahp configEnumMap) {
        super(zzajb.zza());
    }
}
