/*
 * Provider for the zzhg that zzdh exposes as its zzhf. Each call reads context, transport, trip
 * token and session identifier from four wrappers, in that order, and uses only the context's
 * package name.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;

public final class zzdl implements zzaxa {
  private final zzbvm zza;

  private final zzbvm zzb;

  private final zzbvm zzc;

  private final zzbvm zzd;

  public zzdl(zzbvm context, zzbvm transport, zzbvm tripToken, zzbvm sessionIdentifier) {
    this.zza = context;
    this.zzb = transport;
    this.zzc = tripToken;
    this.zzd = sessionIdentifier;
  }

  @Override
  public final Object zzb() {
    Context context = (Context) zza.zzb();
    zzhb transport = (zzhb) zzb.zzb();
    String tripToken = (String) zzc.zzb();
    String sessionIdentifier = (String) zzd.zzb();
    return new zzhg(transport, tripToken, context.getPackageName(), sessionIdentifier);
  }
}
