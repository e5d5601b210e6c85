package com.google.android.gms.internal.transportation_consumer;

/** Stand-in for protobuf-lite's parser type under its full name. */
public interface Parser extends zzasb {
}
