package com.google.android.gms.internal.transportation_consumer;

final class zzait implements zzaqq {
    static final zzaqq zza = new zzait();

    private zzait() {
    }

    @Override
    public final boolean zza(int value) {
        return value == 0 || value == 1 || value == 2;
    }
}
