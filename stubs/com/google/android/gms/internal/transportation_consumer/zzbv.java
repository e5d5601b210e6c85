package com.google.android.gms.internal.transportation_consumer;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the consumer SDK's request scheduler (with the members
 * zzdp and the zzbt it is handed on as use): it runs a request on the executor, once or every given
 * number of milliseconds, and posts each result or failure to the callback's live data on the
 * main thread (zzbx, zzbw); cancelling a request stops its runs.
 */
public final class zzbv implements zzbt {
    private final ScheduledExecutorService zza;

    private final Handler zzb = new Handler(Looper.getMainLooper());

    private final Map<zzbq, Future<?>> zzc = new HashMap<>();

    public zzbv(ScheduledExecutorService scheduler) {
        this.zza = scheduler;
    }

    @Override
    public final synchronized void zza(zzbq request, zzbr callback) {
        zzc.put(request, zza.submit(() -> zzd(request, callback)));
    }

    @Override
    public final synchronized void zzb(long intervalMillis, zzbq request, zzbr callback) {
        zzc.put(request, zza.scheduleWithFixedDelay(() -> zzd(request, callback), 0L, intervalMillis, TimeUnit.MILLISECONDS));
    }

    @Override
    public final synchronized void zzc(zzbq request) {
        Future<?> runs = zzc.remove(request);
        if (runs != null) {
            runs.cancel(false);
        }
    }

    private void zzd(zzbq request, zzbr callback) {
        try {
            zzb.post(new zzbx(callback, request.zza()));
        } catch (RuntimeException failure) {
            zzb.post(new zzbw(callback, failure));
        }
    }
}
