package com.google.android.gms.internal.transportation_consumer;

/**
 * The consumer SDK's telemetry messages as its transport sends them: their encoded bytes.
 */
public interface ProtoMessage {
    byte[] toByteArray();
}
