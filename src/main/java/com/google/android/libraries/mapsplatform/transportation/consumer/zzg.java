package com.google.android.libraries.mapsplatform.transportation.consumer;

import android.os.Binder;

/**
 * A binder which wraps a {@link ConsumerService} to provide client access.
 */
public final class zzg extends Binder {
  /** The {@link ConsumerService} reference. */
  final ConsumerService zza;

  /**
   * The binder keeps a direct reference to the service; only an in-process client can use it,
   * through the instanceof check in zzc.
   */
  public zzg(ConsumerService service) {
    super();
    this.zza = service;
  }
}
