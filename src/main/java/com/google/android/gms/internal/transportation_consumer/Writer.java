package com.google.android.gms.internal.transportation_consumer;

/** What writes a message's fields, as {@link AbstractMessage#computeSerializedSize} takes it. */
public interface Writer {
}
