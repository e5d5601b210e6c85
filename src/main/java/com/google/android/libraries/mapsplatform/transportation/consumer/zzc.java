package com.google.android.libraries.mapsplatform.transportation.consumer;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.AndroidRuntimeException;
import android.util.Log;

import com.google.android.gms.internal.transportation_consumer.zzazd;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Receives the binding result for ConsumerService on behalf of its owning ConsumerApi: on connect
 * it configures the SDK components from the stored context and options, wires them into the bound
 * service, and completes the pending initialization task; on disconnect it fails that task and
 * clears it.
 */
final class zzc implements ServiceConnection {
  final ConsumerApi zza;

  public zzc(ConsumerApi owner) {
    this.zza = owner;
  }

  public final void onServiceConnected(ComponentName name, IBinder binder) {
    // ConsumerApi.zzc stores both the context and the options before binding; without them the
    // task fails and the method stops early, but only if a task still exists.
    if (this.zza.zzl() != null && this.zza.zzm() != null) {
      ConsumerApi api = this.zza;
      Context context = api.zzl();
      this.zza.zzm().zza();
      ConsumerApi.zzb(context, null, this.zza.zzm().getProviderId(), this.zza.zzm().getFleetEngineAddress(), ConsumerApi.zzd(), api.zzk());
    } else if (this.zza.zzg() != null) {
      this.zza.zzg().setException(new AndroidRuntimeException("Failed to initialize the ConsumerApi instance, missing Context and/or ConsumerApiOptions. "));
      this.zza.zzh((TaskCompletionSource)null);
      return;
    }

    // Only a zzg binder comes from a service in this process; any other binder is logged, and the
    // task still receives its result below.
    if (!(binder instanceof zzg)) {
      String binderText = String.valueOf(binder);
      Log.w("ConsumerApi", "Failed to cast binder. Service is not running in the current process: ".concat(binderText));
    } else {
      zzg serviceBinder = (zzg)binder;
      this.zza.zzj(serviceBinder.zza);
      this.zza.zzi().zza(this.zza.zzn());
      this.zza.zzi().zzb(this.zza.zzp());
      if (zzazd.zzb()) {
        this.zza.zzi().zzc(this.zza.zzo());
      }
    }

    Object lock = ConsumerApi.zze();
    synchronized(lock) {
      if (this.zza.zzg() != null) {
        this.zza.zzg().setResult(this.zza);
      }

    }
  }

  public final void onServiceDisconnected(ComponentName name) {
    this.zza.zzj((ConsumerService)null);
    Object lock = ConsumerApi.zze();
    synchronized(lock) {
      if (this.zza.zzg() != null) {
        this.zza.zzg().setException(new AndroidRuntimeException("Service disconnected."));
        this.zza.zzh((TaskCompletionSource)null);
      }

    }
  }
}
