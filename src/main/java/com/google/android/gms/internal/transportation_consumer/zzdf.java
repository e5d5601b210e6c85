package com.google.android.gms.internal.transportation_consumer;

import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelManager;

import java.util.concurrent.ScheduledExecutorService;

/** The consumer SDK's component: what one provider's configuration makes. */
public interface zzdf {
    TripModelManager zza();

    zzbn zzb();

    ScheduledExecutorService zzc();

    zzhf zzd();
}
