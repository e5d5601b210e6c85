package com.google.android.gms.internal.transportation_consumer;

public final class zzaiy extends zzaqc implements zzarv {
    private zzaiy() {
        super(null);
        throw null;
    }

    public zzaiy(zzahp configEnumMap) {
        super(zzajf.zza());
    }
}
