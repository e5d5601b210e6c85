/*
 * Builds zzatz messages, starting from zatz's default instance. Each of its four setters takes a
 * zzavl, a boolean, a String or a zzatp, runs the inherited zzi(), forwards to the matching static
 * zzatz method and returns this.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzaty extends zzaqc implements zzarv {
    private zzaty() {
        super(null);
        throw null;
    }

    public final zzaty zza(zzavl placeInfo) {
        zzi();
        zzatz.zze((zzatz) this.zza, placeInfo);
        return this;
    }

    public final zzaty zzb(boolean value) {
        zzi();
        zzatz.zzf((zzatz) this.zza, true);
        return this;
    }

    public final zzaty zzc(String value) {
        zzi();
        zzatz.zzg((zzatz) this.zza, value);
        return this;
    }

    public final zzaty zzd(zzatp value) {
        zzi();
        zzatz.zzh((zzatz) this.zza, value);
        return this;
    }

    public zzaty(zzatn field_switch_map) {
        super(zzatz.zzd());
    }
}
