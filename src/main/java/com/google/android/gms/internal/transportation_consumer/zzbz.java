/*
 * LiveData that runs a zzbq request through the zzbt scheduler while it has active observers, and
 * publishes zzca status values. On activation, zze first runs zzd, which posts status 3 and passes
 * the request to the scheduler's zzc. It then posts status 1 and hands the request, the interval
 * zze (5000 by default) and the zzby callback to the scheduler's zzb. Deactivation runs zzd alone.
 * zza swaps in a fresh request from the source, and zzb stores a new interval and runs zze again.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzbz extends zzcb {
    private final zzbr zzf = new zzby(this);
    private final zzbt zza;
    private final zzbs zzc;
    private final boolean zzd;
    private zzbq zzb;
    private long zze;

    public zzbz(zzbt requestScheduler, zzbs requestSource) {
        zza = requestScheduler;
        zzc = requestSource;
        zzb = requestSource.zza();
        zzd = true;
        zze = 5000L;
    }

    private final void zzd() {
        if (zzb == null) {
            return;
        }
        setValue(zzca.zzh());
        zza.zzc(zzb);
    }

    private final void zze() {
        if (zzb == null || !hasActiveObservers()) {
            return;
        }
        if (zzd) {
            zzd();
            setValue(zzca.zzg());
            long interval = zze;
            // A zero or negative interval stops here, after zzd and status 1, so nothing is
            // scheduled.
            if (interval <= 0) {
                return;
            }
            zza.zzb(interval, zzb, zzf);
            return;
        }
        setValue(zzca.zzg());
        zza.zza(zzb, zzf);
    }

    @Override
    public final void onActive() {
        super.onActive();
        zze();
    }

    @Override
    public final void onInactive() {
        super.onInactive();
        zzd();
    }

    public final void zza() {
        zzbq nextRequest = zzc.zza();
        zzd();
        zzb = nextRequest;
        zze();
    }

    public final void zzb(long interval) {
        zze = interval;
        if (zzd) {
            zze();
        }
    }
}
