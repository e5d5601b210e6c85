package com.google.android.gms.internal.transportation_consumer;

/**
 * The verifier of an enum field of the trip messages (the messages'
 * schemas name it, and no file tells the enum's values), accepting every enum number.
 */
final class zzaga implements zzaqq {
    static final zzaqq zza = new zzaga();

    private zzaga() {
    }

    @Override
    public final boolean zza(int number) {
        return number >= 0;
    }
}
