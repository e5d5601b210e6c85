package com.google.android.gms.internal.transportation_consumer;

final class zzaiu implements zzaqq {
    static final zzaqq zza = new zzaiu();

    private zzaiu() {
    }

    @Override
    public final boolean zza(int value) {
        return value == 0 || value == 1 || value == 2 || value == 3 || value == 4;
    }
}
