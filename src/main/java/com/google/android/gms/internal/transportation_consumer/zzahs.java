/*
 * Chains four setters, each calling the inherited zzi() before passing the inherited zza, cast to
 * zzajg, together with the value to a static zzajg method, then returning this; the public
 * constructor starts from zzajg.zzb().
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzahs extends zzaqc implements zzarv {
    private zzahs() {
        super(null);
        throw null;
    }

    public final zzahs zza(boolean value) {
        zzi();
        zzajg.zzc((zzajg) zza, value);
        return this;
    }

    public final zzahs zzb(String value) {
        zzi();
        zzajg.zzd((zzajg) zza, value);
        return this;
    }

    public final zzahs zzc(int value) {
        zzi();
        zzajg.zze((zzajg) zza, value);
        return this;
    }

    public final zzahs zzd(int value) {
        zzi();
        zzajg.zzf((zzajg) zza, value);
        return this;
    }

    public zzahs(zzahp unused) {
        super(zzajg.zzb());
    }
}
