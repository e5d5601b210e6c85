/*
 * Builder for zzavv: zza, zzb and zzc set its three booleans and zzd sets its int, each calling
 * zzi() before writing through zzavv's static setter and returning this.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzavu extends zzaqc implements zzarv {
    private zzavu() {
        super(null);
    }

    public final zzavu zza(boolean z) {
        zzi();
        zzavv.zze((zzavv) zza, z);
        return this;
    }

    public final zzavu zzb(boolean z) {
        zzi();
        zzavv.zzf((zzavv) zza, z);
        return this;
    }

    public final zzavu zzc(boolean z) {
        zzi();
        zzavv.zzg((zzavv) zza, z);
        return this;
    }

    public final zzavu zzd(int i) {
        zzi();
        zzavv.zzh((zzavv) zza, i);
        return this;
    }

    public zzavu(zzatn marker) {
        super(zzavv.zzd());
    }
}
