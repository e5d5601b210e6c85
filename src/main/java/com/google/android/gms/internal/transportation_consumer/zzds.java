/*
 * Builds one trip model per trip name. It makes a request source that creates a fresh zzch from
 * the route source, name and session on each call, and a zzbz refresher over the zzbt source and
 * that request source. It returns the zzdv built on that refresher.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModel;

/** Creates trip models that poll for updates to a named trip. */
public final class zzds {
  private final zzbt zzb;
  private final zzbn zzc;
  private final zzhf zza;

  public zzds(
      zzbn routeSource, zzbt tripSource, zzhf session) {
    this.zzb = tripSource;
    this.zzc = routeSource;
    this.zza = session;
  }

  public final TripModel zza(String tripName) {
    zzbs requestSource =
        () -> new zzch(zzc, tripName, zza);
    zzbz tripRefresher = new zzbz(zzb, requestSource);
    return new zzdv(tripRefresher, tripName, zza);
  }
}
