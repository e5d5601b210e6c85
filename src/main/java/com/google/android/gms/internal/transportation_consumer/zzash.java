package com.google.android.gms.internal.transportation_consumer;

/**
 * The type of the schema that writes a message field that the trip messages' field writer {@link zzati} takes
 * (nothing implements the writer, as the messages' schemas are hidden, so no file tells what it holds).
 */
public final class zzash {
}
