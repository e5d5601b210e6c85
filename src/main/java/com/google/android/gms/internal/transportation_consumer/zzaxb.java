package com.google.android.gms.internal.transportation_consumer;

/** Providers of one value given up front (as zzdh uses them: the tokens, the context, the session). */
public final class zzaxb {
  private zzaxb() {}

  public static zzaxd zza(Object value) {
    return () -> value;
  }

  /** The same for a value that may be null. */
  public static zzaxd zzc(Object value) {
    return () -> value;
  }
}
