package com.google.android.libraries.mapsplatform.transportation.consumer.view;

/**
 * A singleton class which stores and retrieves the last known width and height of the {@link
 * ConsumerMapView}.
 */
final class zzcg {
  private static final zzcg zzc = new zzcg();

  /**
   * Both values start at 0 until the first layout reports a size; readers must allow for 0.
   */
  private int zza;
  private int zzb;

  // Using the private constructor so no objects of this class can be created and only one instance
  // is used throughout the code.
  private zzcg() {}

  /** Returns the single instance. */
  public static zzcg zzd() {
    return zzc;
  }

  /** Returns the stored width. */
  public int zza() {
    return zza;
  }

  /** Returns the stored height. */
  public int zzb() {
    return zzb;
  }

  /** Sets the screen size. */
  public void zzc(int width, int height) {
    // Width and height are written without synchronization, so a reader on another thread may
    // briefly see a new width with an old height.
    this.zza = width;
    this.zzb = height;
  }
}
