package com.google.android.gms.internal.transportation_consumer;

/** Stand-in for the consumer SDK's protobuf-lite parser type; the wire form is not rebuilt (the schemas are hidden). */
public interface zzasb {
}
