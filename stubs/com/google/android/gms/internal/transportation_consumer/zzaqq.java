package com.google.android.gms.internal.transportation_consumer;

/** Stand-in for the consumer SDK's protobuf-lite enum verifier: whether a number is one of the enum's values. */
public interface zzaqq {
    boolean zza(int number);
}
