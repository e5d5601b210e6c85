/*
 * Builder for TripMessage, seeded with TripMessage's default instance. The EnumOrdinalMap argument
 * is unused and is passed as null.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class TripMessageBuilder extends MessageBuilderBase implements MessageOrBuilder {
    private TripMessageBuilder() {
        super(null);
        throw null;
    }

    public TripMessageBuilder(EnumOrdinalMap enumOrdinalMap) {
        super(TripMessage.getDefaultInstance());
    }
}
