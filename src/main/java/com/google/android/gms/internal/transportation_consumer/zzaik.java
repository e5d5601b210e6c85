/*
 * Answers true for 0, 1, 2 and 3 only; any other int returns false.
 */
package com.google.android.gms.internal.transportation_consumer;

final class zzaik implements zzaqq {
    static final zzaqq zza = new zzaik();

    private zzaik() {}

    @Override
    public final boolean zza(int number) {
        return number == 0 || number == 1 || number == 2 || number == 3;
    }
}
