package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Stand-in for the consumer SDK's once-only layout listener of the map fragment: after the first
 * layout of its view it tells the map host, and removes itself, as {@link zzcd} does for the map
 * view.
 */
final class MapLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  private final ConsumerMapFragment fragment;
  private final View view;

  MapLayoutListener(ConsumerMapFragment fragment, View view) {
    this.fragment = fragment;
    this.view = view;
  }

  @Override
  public void onGlobalLayout() {
    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    if (fragment.getMapHelper() != null) {
      fragment.getMapHelper().zza();
    }
  }
}
