package com.google.android.libraries.mapsplatform.transportation.consumer.view;

/** The shared record of the map's last laid-out size, {@link zzcg}, as the map fragment names it. */
final class ScreenSize {
  private ScreenSize() {}

  static zzcg getInstance() {
    return zzcg.zzd();
  }
}
