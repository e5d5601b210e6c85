package com.google.android.gms.internal.transportation_consumer;

/** Stand-in for the consumer SDK's telemetry transport (its telemetry is not rebuilt; zzdj takes what zzdk gives as one): it sends nothing. */
public class zzhc {
}
