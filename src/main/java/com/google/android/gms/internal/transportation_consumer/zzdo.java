/*
 * Provider for the zzcf trip service. Each call reads seven wrappers, calls zza on the zzbc clock,
 * and passes the other six values to the zzcf constructor.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class zzdo implements zzaxa {
  private final zzbvm zza;

  private final zzbvm zzb;

  private final zzbvm zzc;

  private final zzbvm zzd;

  private final zzbvm zze;

  private final zzbvm zzf;

  private final zzbvm zzg;

  /**
   * Every argument is an untyped zzbvm, so the order must match the call in zzdh; a mismatch shows
   * up only as a ClassCastException when zzb runs.
   */
  public zzdo(zzbvm providerToken, zzbvm tripToken, zzbvm executor, zzbvm sessionHolder, zzbvm clientCallIdSupplier, zzbvm clock, zzbvm context) {
    this.zza = providerToken;
    this.zzb = tripToken;
    this.zzc = executor;
    this.zzd = sessionHolder;
    this.zze = clientCallIdSupplier;
    this.zzf = clock;
    this.zzg = context;
  }

  @Override
  public final Object zzb() {
    String providerToken = (String) zza.zzb();
    String tripToken = (String) zzb.zzb();
    ScheduledExecutorService executor = (ScheduledExecutorService) zzc.zzb();
    zzhf tripStore = (zzhf) zzd.zzb();
    zzazy clientCallIdSupplier = (zzazy) zze.zzb();
    zzbc clock = (zzbc) zzf.zzb();
    Context context = (Context) zzg.zzb();
    clock.zza();
    return new zzcf(providerToken, tripToken, executor, tripStore, clientCallIdSupplier, context);
  }
}
