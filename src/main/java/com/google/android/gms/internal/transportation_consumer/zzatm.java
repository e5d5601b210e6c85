package com.google.android.gms.internal.transportation_consumer;

/**
 * An enum of the trip messages under its numbers (its callers tell neither its
 * values nor their count): {@link #zzb} gives a number's constant, counted from 1, and 0 for none.
 */
final class zzatm {
    private zzatm() {
    }

    /** The field's verifier. */
    static zzaqq zza() {
        return zzatl.zza;
    }

    /** The constant of a number: every non-negative enum number, counted from 1; 0 for none. */
    static int zzb(int number) {
        return number >= 0 ? number + 1 : 0;
    }
}
