package com.google.android.gms.internal.transportation_consumer;

/** Stand-in for the consumer SDK's protobuf-lite message-or-builder marker. */
public interface zzarv {
}
