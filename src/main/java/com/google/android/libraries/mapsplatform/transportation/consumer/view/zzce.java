package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * A {@link android.view.ViewTreeObserver.OnGlobalLayoutListener} to listen for layout changes of
 * the {@link ConsumerMapView}. By handling layout changes, the stored screen size stays up to date.
 */
final class zzce implements ViewTreeObserver.OnGlobalLayoutListener {
  final ConsumerMapView zza;

  public zzce(ConsumerMapView mapView) {
    this.zza = mapView;
  }

  @Override
  public void onGlobalLayout() {
    // This stays registered and refreshes the shared size on every layout pass; with no map view
    // the stored size is left as it was.
    if (zza.zzc() != null) {
      View map = zza.zzc();
      zzcg.zzd().zzc(map.getWidth(), map.getHeight());
    }
  }
}
