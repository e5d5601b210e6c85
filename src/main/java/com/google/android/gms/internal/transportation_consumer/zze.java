/*
 * Static accessor that returns the zzaqq held in zzd.zza.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zze {
  public static zzaqq zza() {
    return zzd.zza;
  }
}
