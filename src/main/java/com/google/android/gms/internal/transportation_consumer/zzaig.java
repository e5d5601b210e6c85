/*
 * Accepts only 0 and 1, and is the instance that zzaih hands to zzaqi.zzI.
 */
package com.google.android.gms.internal.transportation_consumer;

final class zzaig implements zzaqq {
    static final zzaqq zza = new zzaig();

    private zzaig() {}

    @Override
    public final boolean zza(int number) {
        return number == 0 || number == 1;
    }
}
