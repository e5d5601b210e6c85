package com.google.android.gms.internal.transportation_consumer;

/** A provider of one value given up front (written from zzdh: the tokens, the context, the session). */
public final class zzaxb implements zzaxd {
  private final Object value;

  private zzaxb(Object value) {
    this.value = value;
  }

  public static zzaxd zza(Object value) {
    return new zzaxb(value);
  }

  /** The same for a value that may be null. */
  public static zzaxd zzc(Object value) {
    return new zzaxb(value);
  }

  @Override
  public Object zzb() {
    return value;
  }
}
