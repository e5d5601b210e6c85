/*
 * Builds zzatx messages: zza sets the int field and zzb sets the string field, each after the
 * inherited zzi() call. Both return this so calls can chain.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzatw extends zzaqc implements zzarv {
    private zzatw() {
        super(null);
        throw null;
    }

    public final zzatw zza(int value) {
        zzi();
        zzatx.zze((zzatx) this.zza, value);
        return this;
    }

    public final zzatw zzb(String value) {
        zzi();
        zzatx.zzf((zzatx) this.zza, value);
        return this;
    }

    public zzatw(zzatn field_switch_map) {
        super(zzatx.zzd());
    }
}
