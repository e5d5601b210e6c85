package com.google.android.gms.internal.transportation_consumer;

/** Factory for the component builder. */
public final class zzdi {
  /** Creates a new component builder. */
  public static zzde zza() {
    // Each call returns a new builder, so nothing is shared between calls.
    return new zzdg(null);
  }
}
