/*
 * Holds one zzdr, created when the class loads and returned by every zza call.
 */
package com.google.android.gms.internal.transportation_consumer;

final class zzdq {
  private static final zzdr zza = new zzdr();

  public static zzdr zza() {
    return zzdq.zza;
  }
}
