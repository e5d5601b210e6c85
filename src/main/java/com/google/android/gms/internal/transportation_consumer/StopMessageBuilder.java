/*
 * Builder for StopMessage, seeded with StopMessage's default instance. The EnumOrdinalMap argument
 * is ignored, and callers in this document pass null.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class StopMessageBuilder extends MessageBuilderBase implements MessageOrBuilder {
    private StopMessageBuilder() {
        super(null);
        throw null;
    }

    public StopMessageBuilder(EnumOrdinalMap enumOrdinalMap) {
        super(StopMessage.getDefaultInstance());
    }
}
