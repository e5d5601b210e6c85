package com.google.android.gms.internal.transportation_consumer;

/** The clock's factory (zzdh hands it to the trip service's factory zzdo). */
final class zzbf implements zzaxa {
  private static final zzbf zza = new zzbf();

  public static zzbf zza() {
    return zzbf.zza;
  }

  @Override
  public final Object zzb() {
    return new zzbc();
  }
}
