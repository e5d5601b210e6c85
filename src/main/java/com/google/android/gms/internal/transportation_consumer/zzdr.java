/*
 * Provider whose every zzb call creates a new single-thread scheduled executor, passes it to
 * zzaxc.zza, and returns it.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class zzdr implements zzaxa {
  @Override
  public final Object zzb() {
    ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    zzaxc.zza(scheduler);
    return scheduler;
  }
}
