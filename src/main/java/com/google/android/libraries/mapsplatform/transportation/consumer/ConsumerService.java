package com.google.android.libraries.mapsplatform.transportation.consumer;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.internal.transportation_consumer.zzazd;
import com.google.android.gms.internal.transportation_consumer.zzbn;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/** Hosts the Consumer API and manages its lifecycle. */
@KeepForSdk
public class ConsumerService extends Service {

  /** Executor given by {@link ConsumerApi}. */
  private Executor zzc;

  private ExecutorService zzd;

  private zzbn zzb;

  /**
   * The {@link IBinder} handed to {@link ConsumerApi} when it binds to this service.
   *
   * @see ConsumerApi
   */
  private final IBinder zza = new zzg(this);

  @Override
  public final IBinder onBind(Intent intent) {
    return zza;
  }

  @Override
  public final void onDestroy() {
    // The helper is set only once the service has connected in-process, so it may still be null
    // here.
    if (zzb != null) {
      // This must match the condition under which zzb created an executor, otherwise zzc would be
      // null here.
      if (zzazd.zzb()) {
        zzc.execute(zzb::zzc);
      } else {
        zzb.zzc();
      }
    }
    if (zzd != null) {
      // shutdownNow interrupts running tasks and drops queued ones instead of letting them finish.
      zzd.shutdownNow();
    }
  }

  public final void zza(zzbn serviceHelper) {
    this.zzb = serviceHelper;
  }

  public final void zzb(ExecutorService executorService) {
    this.zzd = executorService;
  }

  public final void zzc(Executor executor) {
    this.zzc = executor;
  }
}
