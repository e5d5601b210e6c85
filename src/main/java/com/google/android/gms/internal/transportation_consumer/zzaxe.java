package com.google.android.gms.internal.transportation_consumer;

/**
 * A provider that keeps the first value its source gives (zzdh wraps the trip
 * model factory in it): zzawz's cache serves, the lock costing nothing here.
 */
public final class zzaxe {
  private zzaxe() {}

  public static zzaxd zza(zzbvm source) {
    return zzawz.zza(source);
  }
}
