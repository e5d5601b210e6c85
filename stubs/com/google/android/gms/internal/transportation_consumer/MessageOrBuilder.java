package com.google.android.gms.internal.transportation_consumer;

/** Stand-in for protobuf-lite's message-or-builder marker under its full name. */
public interface MessageOrBuilder extends zzarv {
}
