/*
 * Returns true only for 0, 1 and 2; 3 and anything outside that range fails.
 */
package com.google.android.gms.internal.transportation_consumer;

final class zzahx implements zzaqq {
    static final zzaqq zza = new zzahx();

    private zzahx() {}

    @Override
    public final boolean zza(int number) {
        return number == 0 || number == 1 || number == 2;
    }
}
