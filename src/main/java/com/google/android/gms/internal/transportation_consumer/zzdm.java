/*
 * Provider that reads the trip service, the zzbt source and the zzhf store from its wrappers and
 * combines them into a new zzds trip model factory.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzdm implements zzaxa {
  private final zzbvm zza;

  private final zzbvm zzb;

  private final zzbvm zzc;

  public zzdm(zzbvm tripService, zzbvm tripSource, zzbvm session) {
    this.zza = tripService;
    this.zzb = tripSource;
    this.zzc = session;
  }

  @Override
  public final Object zzb() {
    zzbn tripService = (zzbn) zza.zzb();
    zzbt tripSource = (zzbt) zzb.zzb();
    zzhf tripStore = (zzhf) zzc.zzb();
    return new zzds(tripService, tripSource, tripStore);
  }
}
