package com.google.android.gms.internal.transportation_consumer;

/**
 * A provider that asks its source once, under a lock, and hands the same value on after
 * (zzdh wraps the factories it shares in it).
 */
public final class zzawz implements zzaxd {
  private static final Object UNSET = new Object();

  private final zzbvm source;

  private volatile Object value = UNSET;

  private zzawz(zzbvm source) {
    this.source = source;
  }

  public static zzaxd zza(zzbvm source) {
    return source instanceof zzawz ? (zzawz) source : new zzawz(source);
  }

  @Override
  public Object zzb() {
    Object result = value;
    if (result == UNSET) {
      synchronized (this) {
        result = value;
        if (result == UNSET) {
          result = source.zzb();
          value = result;
        }
      }
    }
    return result;
  }
}
