package com.google.android.gms.internal.transportation_consumer;

/**
 * Stand-in for the consumer SDK's telemetry request message (telemetry is not rebuilt): the
 * request its event sinks are handed, with no fields, as nothing in the app reads one.
 */
public final class ConsumerRequest implements ProtoMessage {
    /** A message without fields encodes to no bytes. */
    @Override
    public byte[] toByteArray() {
        return new byte[0];
    }
}
