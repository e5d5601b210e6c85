package com.google.android.libraries.mapsplatform.transportation.consumer.view;

/**
 * Stand-in for the consumer SDK's screen size holder: the shared record of the map's last laid-out
 * size, {@link zzcg}.
 */
final class ScreenSize {
  private ScreenSize() {}

  static zzcg getInstance() {
    return zzcg.zzd();
  }
}
