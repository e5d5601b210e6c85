/*
 * Provider that reads a zzhc from its input wrapper on each call and wraps it in a new zzhb.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzdj implements zzaxa {
  private final zzbvm zza;

  public zzdj(zzbvm transportProvider) {
    this.zza = transportProvider;
  }

  @Override
  public final Object zzb() {
    zzhc transport = (zzhc) zza.zzb();
    return new zzhb(transport);
  }
}
