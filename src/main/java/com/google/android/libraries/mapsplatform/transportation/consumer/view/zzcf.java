/*
 * Relays lifecycle owner callbacks to the map view returned by ConsumerMapView.zzc(), skipping
 * each call when that view is null. onCreate does nothing. On destroy, the global layout listener
 * is removed first, then the view is destroyed, and then zze, zzd and zzb are each called with
 * null.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** Forwards lifecycle events to the map view of a {@link ConsumerMapView}. */
final class zzcf implements DefaultLifecycleObserver {
  final ConsumerMapView zza;

  /**
   * The byte array argument is never read.
   */
  public zzcf(ConsumerMapView mapView, byte[] unused) {
    this.zza = mapView;
  }

  @Override
  public void onCreate(LifecycleOwner owner) {}

  @Override
  public void onDestroy(LifecycleOwner owner) {
    // Removal needs both the view and the stored listener to be non-null. It happens before the
    // view's onDestroy.
    if (this.zza.zzc() != null && this.zza.zza != null) {
      this.zza.zzc().getViewTreeObserver().removeOnGlobalLayoutListener(this.zza.zza);
    }
    if (this.zza.zzc() != null) {
      this.zza.zzc().onDestroy();
    }
    this.zza.zze(null);
    this.zza.zzd(null);
    this.zza.zzb(null);
  }

  @Override
  public void onPause(LifecycleOwner owner) {
    if (this.zza.zzc() != null) {
      this.zza.zzc().onPause();
    }
  }

  @Override
  public void onResume(LifecycleOwner owner) {
    if (this.zza.zzc() != null) {
      this.zza.zzc().onResume();
    }
  }

  @Override
  public void onStart(LifecycleOwner owner) {
    if (this.zza.zzc() != null) {
      this.zza.zzc().onStart();
    }
  }

  @Override
  public void onStop(LifecycleOwner owner) {
    if (this.zza.zzc() != null) {
      this.zza.zzc().onStop();
    }
  }
}
