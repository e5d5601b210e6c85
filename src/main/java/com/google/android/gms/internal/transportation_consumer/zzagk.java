/*
 * Accepts exactly 0, 1, 2 and 3 and rejects every other int; zzagm puts its shared instance in its
 * description array.
 */
package com.google.android.gms.internal.transportation_consumer;

final class zzagk implements zzaqq {
    static final zzaqq zza = new zzagk();

    private zzagk() {
    }

    @Override
    public final boolean zza(int number) {
        return number == 0 || number == 1 || number == 2 || number == 3;
    }
}
