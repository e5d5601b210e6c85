/*
 * Builder for TimeWindowMessage, started from its default instance. The EnumOrdinalMap argument
 * only picks this constructor and callers pass null.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class TimeWindowMessageBuilder extends MessageBuilderBase implements MessageOrBuilder {
    private TimeWindowMessageBuilder() {
        super(null);
        throw null;
    }

    public TimeWindowMessageBuilder(EnumOrdinalMap enumOrdinalMap) {
        super(TimeWindowMessage.getDefaultInstance());
    }
}
