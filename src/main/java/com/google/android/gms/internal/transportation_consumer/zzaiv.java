package com.google.android.gms.internal.transportation_consumer;

final class zzaiv implements zzaqq {
    static final zzaqq zza = new zzaiv();

    private zzaiv() {
    }

    @Override
    public final boolean zza(int value) {
        return value == 0 || value == 1 || value == 2;
    }
}
