/*
 * Returns true only for 0 through 4, so 5 and every negative number are rejected.
 */
package com.google.android.gms.internal.transportation_consumer;

final class zzaic implements zzaqq {
    static final zzaqq zza = new zzaic();

    private zzaic() {}

    @Override
    public final boolean zza(int number) {
        return number == 0 || number == 1 || number == 2 || number == 3 || number == 4;
    }
}
