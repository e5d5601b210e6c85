package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Stand-in for the consumer SDK's size listener of the map fragment: each layout of its view
 * updates the shared map size, as {@link zzce} does for the map view.
 */
final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  private final ConsumerMapFragment fragment;
  private final View view;

  LayoutListener(ConsumerMapFragment fragment, View view) {
    this.fragment = fragment;
    this.view = view;
  }

  @Override
  public void onGlobalLayout() {
    if (fragment.getView() == view) {
      ScreenSize.getInstance().zzc(view.getWidth(), view.getHeight());
    }
  }
}
