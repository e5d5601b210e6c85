package com.google.android.gms.internal.transportation_consumer;

public final class zzajc extends zzaqc implements zzarv {
    private zzajc() {
        super(null);
        throw null;
    }

    public zzajc(zzahp configEnumMap) {
        super(zzaje.zza());
    }
}
