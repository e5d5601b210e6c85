/*
 * Provider that wraps the scheduled executor from its input in a new zzbv; zzdh passes it the
 * scheduler wrapper shared with zzdo.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.concurrent.ScheduledExecutorService;

public final class zzdp implements zzaxa {
  private final zzbvm zza;

  public zzdp(zzbvm scheduler) {
    this.zza = scheduler;
  }

  @Override
  public final Object zzb() {
    ScheduledExecutorService scheduler = (ScheduledExecutorService) zza.zzb();
    return new zzbv(scheduler);
  }
}
