package com.google.android.gms.internal.transportation_consumer;

/**
 * A response the consumer logger logs under a name ({@link ConsumerLogger} names only the type; nothing implements the
 * logger, so no file tells what it holds).
 */
public final class Response {
}
