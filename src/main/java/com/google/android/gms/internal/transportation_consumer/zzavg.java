/*
 * Builder for zzavh messages, started from zzavh.zzd(). Each setter calls zzi(), then passes the
 * held message, cast to zzavh, and the value to a static zzavh method, returning this. Builder
 * arguments are first turned into messages with their zzn() result.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzavg extends zzaqc implements zzarv {
    // Never used; builders are created through the public constructor.
    private zzavg() {
        super(null);
        throw null;
    }

    public final zzavg zza(String value) {
        zzi();
        zzavh.zze((zzavh) this.zza, value);
        return this;
    }

    public final zzavg zzb(String value) {
        zzi();
        zzavh.zzf((zzavh) this.zza, value);
        return this;
    }

    public final zzavg zzc(String value) {
        zzi();
        zzavh.zzg((zzavh) this.zza, value);
        return this;
    }

    /**
     * Takes a zzauw builder and passes its zzn() result, cast to zzaux, to zzavh.zzh.
     */
    public final zzavg zzd(zzauw builder) {
        zzi();
        zzavh.zzh((zzavh) this.zza, (zzaux) builder.zzn());
        return this;
    }

    public final zzavg zze(zzavo builder) {
        zzi();
        zzavh.zzi((zzavh) this.zza, (zzavp) builder.zzn());
        return this;
    }

    public final zzavg zzf(String value) {
        zzi();
        zzavh.zzj((zzavh) this.zza, value);
        return this;
    }

    public final zzavg zzg(zzaty builder) {
        zzi();
        zzavh.zzl((zzavh) this.zza, (zzatz) builder.zzn());
        return this;
    }

    /**
     * zzr and zzs both call zzavh.zzm: zzr with a ready zzatt, zzs with the zzatt built by a
     * zzats.
     */
    public final zzavg zzr(zzatt value) {
        zzi();
        zzavh.zzm((zzavh) this.zza, value);
        return this;
    }

    public final zzavg zzs(zzats builder) {
        zzi();
        zzavh.zzm((zzavh) this.zza, (zzatt) builder.zzn());
        return this;
    }

    /**
     * Passes the zzapj value through unchanged to zzavh.zzn.
     */
    public final zzavg zzt(zzapj value) {
        zzi();
        zzavh.zzn((zzavh) this.zza, value);
        return this;
    }

    public final zzavg zzu(String value) {
        zzi();
        zzavh.zzo((zzavh) this.zza, value);
        return this;
    }

    /**
     * The argument is not read; the builder always starts from zzavh's default instance.
     */
    public zzavg(zzatn ignored) {
        super(zzavh.zzd());
    }
}
