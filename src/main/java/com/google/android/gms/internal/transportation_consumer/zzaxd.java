package com.google.android.gms.internal.transportation_consumer;

/** A provider as the trip model manager's component holds it (written from zzdh): zzb hands on its value. */
public interface zzaxd extends zzbvm {
}
