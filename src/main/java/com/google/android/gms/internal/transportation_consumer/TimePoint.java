package com.google.android.gms.internal.transportation_consumer;

/**
 * A point in time the consumer logger logs a duration between (written from {@link ConsumerLogger}, which names only the type; nothing implements the
 * logger, so no file tells what it holds).
 */
public final class TimePoint {
}
