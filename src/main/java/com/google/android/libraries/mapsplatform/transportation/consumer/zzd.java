package com.google.android.libraries.mapsplatform.transportation.consumer;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.security.ProviderInstaller;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory;

/**
 * Listens for the security provider install started by zzf and carries the context, token factory
 * and options needed to continue initialization once it finishes.
 */
final class zzd implements ProviderInstaller.ProviderInstallListener {
  final Context zza;

  final AuthTokenFactory zzb;

  final ConsumerApiOptions zzc;

  /**
   * This is called when install failed.
   * @param errorCode the failed reason code.
   * @param intent the intent that can resolve the failure.
   */
  public final void onProviderInstallFailed(int errorCode, Intent intent) {
    // Under the shared lock, a failure fails and clears the singleton's pending task; the prefix
    // is 43 characters, so code 7 gives a capacity of 44 and "Security provider install failed
    // with code 7".
    Object lock = ConsumerApi.zze();
    synchronized(lock) {
      if (ConsumerApi.zzf().zzg() != null) {
        TaskCompletionSource source = ConsumerApi.zzf().zzg();
        int length = String.valueOf(errorCode).length();

        StringBuilder message = new StringBuilder(length + 43);
        source.setException(new Exception(message.append("Security provider install failed with code ").append(errorCode).toString()));
        ConsumerApi.zzf().zzh((TaskCompletionSource)null);
      }
    }
  }

  public final void onProviderInstalled() {
    // Success hands off to service binding.
    ConsumerApi.zzc(this.zza, this.zzb, this.zzc);
  }

  public zzd(Context context, AuthTokenFactory authTokenFactory, ConsumerApiOptions options) {
    this.zza = context;
    this.zzb = authTokenFactory;
    this.zzc = options;
  }
}
