package com.google.android.gms.internal.transportation_consumer;

final class zzatl implements zzaqq {
    static final zzaqq zza = new zzatl();

    private zzatl() {
    }

    // Accepts only values that map to a known constant.
    @Override
    public final boolean zza(int value) {
        if (zzatm.zzb(value) != 0) {
            return true;
        }
        return false;
    }
}
