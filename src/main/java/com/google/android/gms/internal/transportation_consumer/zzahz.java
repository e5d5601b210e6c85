/*
 * Accepts each of 0, 1, 2 and 3; any other input, such as 4, is rejected.
 */
package com.google.android.gms.internal.transportation_consumer;

final class zzahz implements zzaqq {
    static final zzaqq zza = new zzahz();

    private zzahz() {}

    @Override
    public final boolean zza(int number) {
        return number == 0 || number == 1 || number == 2 || number == 3;
    }
}
