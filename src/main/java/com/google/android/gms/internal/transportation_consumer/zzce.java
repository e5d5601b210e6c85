/*
 * AuthTokenFactory that forwards each token request to the factory currently set on the owning
 * zzcf.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenContext;
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory;

final class zzce implements AuthTokenFactory {
    final zzcf zza;

    public zzce(zzcf rideEngineGrpcClient) {
        this.zza = rideEngineGrpcClient;
    }

    @Override
    public final String getToken(AuthTokenContext authTokenContext) {
        zzcf rideEngineGrpcClient = this.zza;
        // The lookup happens on every call, so a factory set later through zzcf.zzb is used; if
        // none is set, a RuntimeException is thrown.
        if (rideEngineGrpcClient.zze() == null) {
            throw new RuntimeException("AuthTokenFactory not set.");
        }
        return rideEngineGrpcClient.zze().getToken(authTokenContext);
    }
}
