package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;

/** The consumer SDK's component builder (with the members ConsumerApi calls). */
public interface zzde {
    zzde zza(String providerId);

    zzde zzb(String fleetEngineAddress);

    zzde zzc(Context context);

    zzde zzd(String sessionId);

    zzdf zze();
}
