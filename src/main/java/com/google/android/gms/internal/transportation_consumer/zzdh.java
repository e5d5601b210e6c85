/*
 * Plain inputs (tokens, context, session identifier) are wrapped by zzaxb, and each provider
 * object from the files below is wrapped by zzawz or zzaxe and given the wrappers it reads.
 * Context flows through zzdk, zzdj and zzdl into zzdo. The zzdr scheduler feeds zzdo and zzdp.
 * zzdm joins their results into the zzds that zzdn wraps as the returned manager. Each accessor
 * calls zzb on one wrapper and casts the result.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;

import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelManager;

import java.util.concurrent.ScheduledExecutorService;

/** Holds the lazily created pieces behind a trip model manager. */
final class zzdh implements zzdf {
  private final zzaxd zza;

  private final zzaxd zzb;

  private final zzaxd zzc;

  private final zzaxd zzd;

  private final zzaxd zze;

  private final zzaxd zzf;

  private final zzaxd zzg;

  private final zzaxd zzh;

  private final zzaxd zzi;

  private final zzaxd zzj;

  private final zzaxd zzk;

  private final zzaxd zzl;

  private final zzaxd zzm;

  private final zzaxd zzn;

  public zzdh(
      String tripToken, String providerToken, Context contextWrapper, String sessionIdentifier, zzazy clientCallIdSupplier, byte[] ignored) {
    // Each field is built only from fields assigned above it, so this order follows the dependency
    // chain; reading a blank final field before it is assigned would not compile.
    this.zza = zzaxb.zza(providerToken);
    this.zzb = zzaxb.zza(tripToken);
    this.zzc = zzawz.zza(zzdq.zza());
    this.zzd = zzaxb.zza(contextWrapper);
    this.zze = zzawz.zza(new zzdk(zzd));
    this.zzf = zzawz.zza(new zzdj(zze));
    this.zzg = zzaxb.zza(sessionIdentifier);
    this.zzh = zzawz.zza(new zzdl(zzd, zzf, zzb, zzg));
    this.zzi = zzaxb.zzc(null);
    this.zzj = zzawz.zza(zzbf.zza());
    this.zzk = zzawz.zza(new zzdo(zza, zzb, zzc, zzh, zzi, zzj, zzd));
    this.zzl = zzawz.zza(new zzdp(zzc));
    
    this.zzm = zzaxe.zza(new zzdm(zzk, zzl, zzh));
    this.zzn = zzawz.zza(new zzdn(zzm, zzh));
  }

  @Override
  public final TripModelManager zza() {
    return (TripModelManager) zzn.zzb();
  }

  @Override
  public final zzbn zzb() {
    return (zzbn) zzk.zzb();
  }

  @Override
  public final ScheduledExecutorService zzc() {
    return (ScheduledExecutorService) zzc.zzb();
  }

  @Override
  public final zzhf zzd() {
    return (zzhf) zzh.zzb();
  }
}
