package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.view.ViewTreeObserver;

/**
 * GlobalLayout listener that notifies once the map view has been laid out.
 *
 * <p>This listener will be invoked exactly once and thus will unregister itself as a callback after
 * the first layout pass.
 */
final class zzcd implements ViewTreeObserver.OnGlobalLayoutListener {
  final ConsumerMapView zza;

  public zzcd(ConsumerMapView mapView) {
    this.zza = mapView;
  }

  @Override
  public void onGlobalLayout() {
    // The listener removes itself on the first layout so it fires only once, even if the map view
    // is absent at that point.
    if (zza.zzc() != null) {
      zza.zzc().getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
    if (zza.zza() != null) {
      zza.zza().zza();
    }
  }
}
