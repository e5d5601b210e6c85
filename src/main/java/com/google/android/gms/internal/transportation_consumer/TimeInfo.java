package com.google.android.gms.internal.transportation_consumer;

/**
 * The timing of a request the consumer logger logs ({@link ConsumerLogger} names only the type; nothing implements the
 * logger, so no file tells what it holds).
 */
public final class TimeInfo {
}
