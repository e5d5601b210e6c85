/*
 * Accepts only the numbers 0 through 3 and returns false for every other int, negatives included.
 */
package com.google.android.gms.internal.transportation_consumer;

final class zzahq implements zzaqq {
    static final zzaqq zza = new zzahq();

    private zzahq() {}

    @Override
    public final boolean zza(int number) {
        return number == 0 || number == 1 || number == 2 || number == 3;
    }
}
