/*
 * Builds zzatt messages: each setter runs the inherited zzi() and then forwards to a static zzatt
 * setter on this.zza. Six boolean setters each select a different one-of case, and zze puts a
 * route into that same one-of. zzb and zzu take child builders and call their zzn() to get the
 * finished zzatr or zzavx.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzats extends zzaqc implements zzarv {
    private zzats() {
        super(null);
        throw null;
    }

    public final zzats zza(String value) {
        zzi();
        zzatt.zze((zzatt) this.zza, value);
        return this;
    }

    public final zzats zzb(zzatq preferencesBuilder) {
        zzi();
        zzatt.zzf((zzatt) this.zza, (zzatr) preferencesBuilder.zzn());
        return this;
    }

    public final zzats zzc(boolean value) {
        zzi();
        zzatt.zzg((zzatt) this.zza, true);
        return this;
    }

    public final zzats zzd(boolean value) {
        zzi();
        zzatt.zzh((zzatt) this.zza, true);
        return this;
    }

    /**
     * Selecting the route case replaces whichever flag case was set before, because all of them
     * share one slot.
     */
    public final zzats zze(zzatv value) {
        zzi();
        zzatt.zzi((zzatt) this.zza, value);
        return this;
    }

    public final zzats zzf(boolean value) {
        zzi();
        zzatt.zzj((zzatt) this.zza, true);
        return this;
    }

    public final zzats zzg(boolean value) {
        zzi();
        zzatt.zzl((zzatt) this.zza, true);
        return this;
    }

    public final zzats zzr(boolean value) {
        zzi();
        zzatt.zzm((zzatt) this.zza, true);
        return this;
    }

    public final zzats zzs(boolean value) {
        zzi();
        zzatt.zzn((zzatt) this.zza, true);
        return this;
    }

    public final zzats zzt(zzavx value) {
        zzi();
        zzatt.zzo((zzatt) this.zza, value);
        return this;
    }

    /**
     * Goes through the same zzatt.zzo as zzt, so a later call to either one replaces the earlier
     * value.
     */
    public final zzats zzu(zzavw tripRequestBuilder) {
        zzi();
        zzatt.zzo((zzatt) this.zza, (zzavx) tripRequestBuilder.zzn());
        return this;
    }

    public zzats(zzatn field_switch_map) {
        super(zzatt.zzd());
    }
}
