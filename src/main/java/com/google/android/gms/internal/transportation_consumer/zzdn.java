/*
 * Provider for the trip model manager: it pairs the zzds factory with the zzhf store in a new
 * zzeq, which zzdh returns as TripModelManager.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzdn implements zzaxa {
  private final zzbvm zza;

  private final zzbvm zzb;

  public zzdn(zzbvm tripModelFactory, zzbvm session) {
    this.zza = tripModelFactory;
    this.zzb = session;
  }

  @Override
  public final Object zzb() {
    zzds tripModelFactory = (zzds) zza.zzb();
    zzhf tripStore = (zzhf) zzb.zzb();
    return new zzeq(tripModelFactory, tripStore);
  }
}
