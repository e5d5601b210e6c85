package com.google.android.gms.internal.transportation_consumer;

/** A provider as the trip model manager's component (zzdh) holds it: zzb hands on its value. */
public interface zzaxd extends zzbvm {
}
