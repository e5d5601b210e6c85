package com.google.android.gms.internal.transportation_consumer;

import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory;

/**
 * The consumer SDK's trip service client: the channel its trip calls go over, the auth token
 * factory they use, shutting down and rebuilding the channel.
 */
public interface zzbn {
    zzazt zza();

    void zzb(AuthTokenFactory authTokenFactory);

    void zzc();

    void zzd();
}
