package com.google.android.gms.internal.transportation_consumer;

/**
 * A point in time the consumer logger logs a duration between ({@link ConsumerLogger} names only the type; nothing implements the
 * logger, so no file tells what it holds).
 */
public final class TimePoint {
}
