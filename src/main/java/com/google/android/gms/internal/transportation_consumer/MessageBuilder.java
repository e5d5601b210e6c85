package com.google.android.gms.internal.transportation_consumer;

/** The builder of a {@link Message} under its full name (which {@link AbstractMessageBuilder} implements). */
public interface MessageBuilder {
}
