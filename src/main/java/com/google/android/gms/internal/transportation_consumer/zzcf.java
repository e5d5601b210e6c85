/*
 * Builds and owns a remote channel for one provider. The constructor sets up a channel builder
 * with a resource-prefix header, an auth interceptor, the executor, an optional extra interceptor
 * and an optional timeout in seconds, then builds the channel. Tokens are obtained through zze, a
 * zzce that reads the AuthTokenFactory stored later by zzb. The builder is kept in zzc so zzd can
 * build a replacement channel.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;
import android.util.Log;

import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class zzcf implements zzbn {
    private final zzbcv zzc;
    private zzbct zzb;
    private AuthTokenFactory zzd;
    private int zza = 0;
    private final AuthTokenFactory zze = new zzce(this);

    public zzcf(String serverAddress, String providerId, ExecutorService executorService, zzhf tracker, zzazy interceptor, Context context) {
        if (Log.isLoggable("RideEngineGrpcClient", 4)) {
            Log.i("RideEngineGrpcClient", "Using server address: ".concat(String.valueOf(serverAddress)));
        }
        zzbde headers = new zzbde();
        // The header interceptor adds google-cloud-resource-prefix with the value providers/
        // followed by the id; for example, providerId abc gives providers/abc.
        headers.zzc(zzbda.zzc("google-cloud-resource-prefix", zzbde.zza), "providers/".concat(String.valueOf(providerId)));
        zzbev channelBuilder;
        // Only when zzazj.zzb() is true does the builder also receive the application context, not
        // the context that was passed in.
        if (zzazj.zzb()) {
            channelBuilder = zzbev.zzh(serverAddress);
            channelBuilder.zzi(context.getApplicationContext());
        } else {
            channelBuilder = zzbev.zzh(serverAddress);
        }
        zzc = channelBuilder;
        // The interceptor gets the forwarding factory zze, not zzd, so the real token factory can
        // be set after the channel is built.
        zzbp authInterceptor = new zzbp(zze, tracker);
        zzazy headersInterceptor = zzbux.zza(headers);
        ((zzbbc) zzc).zze(executorService);
        zzc.zzc(authInterceptor);
        zzc.zzc(headersInterceptor);
        if (interceptor != null) {
            ((zzbbc) zzc).zzf(new zzazy[] {interceptor});
        }
        if (zzazj.zzd()) {
            ((zzbbc) zzc).zzg(zzazj.zze(), TimeUnit.SECONDS);
        }
        zzb = zzc.zzd();
    }

    @Override
    public final zzazt zza() {
        return zzb;
    }

    @Override
    public final void zzb(AuthTokenFactory authTokenFactory) {
        this.zzd = authTokenFactory;
    }

    @Override
    public final void zzc() {
        // Calls the channel's zzd and then waits up to 5 seconds through zze; if the wait is
        // interrupted, the error is logged and zzc returns normally.
        zzb.zzd();
        try {
            zzb.zze(5L, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Log.e("RideEngineGrpcClient", "Error terminating gRpc channel: ".concat(e.toString()));
        }
    }

    // Replaces the channel with a freshly built one, at most ten times.
    @Override
    public final void zzd() {
        // zza counts rebuilds and nothing in this class resets it. The old channel's zzd runs
        // before the builder makes the new channel.
        if (zzazj.zzc() && zza < 10) {
            zza++;
            zzb.zzd();
            zzb = zzc.zzd();
        }
    }

    public final AuthTokenFactory zze() {
        return zzd;
    }
}
