package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;

/** The consumer SDK's component builder (missing from the first commit; written from ConsumerApi's calls). */
public interface zzde {
    zzde zza(String providerId);

    zzde zzb(String fleetEngineAddress);

    zzde zzc(Context context);

    zzde zzd(String sessionId);

    zzdf zze();
}
