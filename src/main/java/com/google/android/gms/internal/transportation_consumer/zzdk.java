/*
 * Provider that builds a new zzhd from the Context its wrapper yields, tagged with a fixed label
 * string.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;

public final class zzdk implements zzaxa {
  private final zzbvm zza;

  public zzdk(zzbvm context) {
    this.zza = context;
  }

  @Override
  public final Object zzb() {
    Context context = (Context) zza.zzb();
    return new zzhd(context, "CABRIO_CONSUMER");
  }
}
