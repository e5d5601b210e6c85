package com.google.android.gms.internal.transportation_consumer;

/** An enum of the trip messages under its numbers (for its caller, {@link zzaio}'s schema). */
final class zzanv {
    private zzanv() {
    }

    /** The field's verifier: no file tells the enum's values, so every enum number is accepted. */
    static zzaqq zza() {
        return zzaga.zza;
    }
}
