/*
 * Returns true only for 0 and 1; 2 or any negative number gives false.
 */
package com.google.android.gms.internal.transportation_consumer;

final class zzaht implements zzaqq {
    static final zzaqq zza = new zzaht();

    private zzaht() {}

    @Override
    public final boolean zza(int number) {
        return number == 0 || number == 1;
    }
}
