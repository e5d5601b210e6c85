/*
 * Posted to the main looper by ConsumerApi.initialize, this task starts an asynchronous security
 * provider install and passes a zzd listener carrying the context, token factory and options, so
 * binding continues only after that install reports back.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer;

import android.content.Context;

import com.google.android.gms.security.ProviderInstaller;
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory;

final class zzf implements Runnable {
  private final Context zza;

  private final AuthTokenFactory zzb;

  private final ConsumerApiOptions zzc;

  public final void run() {
    int unused = ConsumerApi.zza;
    Context context = this.zza;
    ProviderInstaller.installIfNeededAsync(context, new zzd(context, this.zzb, this.zzc));
  }

  public zzf(Context context, AuthTokenFactory authTokenFactory, ConsumerApiOptions options) {
    this.zza = context;
    this.zzb = authTokenFactory;
    this.zzc = options;
  }
}
