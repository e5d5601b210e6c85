package com.google.android.gms.internal.transportation_consumer;

/**
 * A provider that keeps the first value its source gives, without a lock (written from zzdh, which
 * wraps the trip model factory in it).
 */
public final class zzaxe implements zzaxd {
  private static final Object UNSET = new Object();

  private volatile zzbvm source;

  private volatile Object value = UNSET;

  private zzaxe(zzbvm source) {
    this.source = source;
  }

  public static zzaxd zza(zzbvm source) {
    return source instanceof zzaxe || source instanceof zzawz ? (zzaxd) source : new zzaxe(source);
  }

  @Override
  public Object zzb() {
    Object result = value;
    if (result == UNSET) {
      result = source.zzb();
      value = result;
      source = null;
    }
    return result;
  }
}
