/*
 * Lifecycle observer that zzdv attaches for callbacks bound with persist set. Only onDestroy acts:
 * it detaches the callback's observer from the trip model's live data, then detaches itself from
 * the owner. That way an observer added with observeForever still ends when the owner is
 * destroyed, and the other lifecycle methods do nothing.
 */
package com.google.android.gms.internal.transportation_consumer;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

final class zzdu implements DefaultLifecycleObserver {
  final zzcd zza;
  final zzdv zzb;

  public zzdu(zzdv tripModel, zzcd observer) {
    this.zza = observer;
    this.zzb = tripModel;
  }

  @Override
  public final void onCreate(LifecycleOwner owner) {}

  @Override
  public final void onDestroy(LifecycleOwner owner) {
    zzb.zzl().removeObserver(zza);
    owner.getLifecycle().removeObserver(this);
  }

  @Override
  public final void onPause(LifecycleOwner owner) {}

  @Override
  public final void onResume(LifecycleOwner owner) {}

  @Override
  public final void onStart(LifecycleOwner owner) {}

  @Override
  public final void onStop(LifecycleOwner owner) {}
}
