/*
 * Builder for RouteMessage, started from RouteMessage's default instance. The EnumOrdinalMap
 * argument is never read and only selects this public constructor.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class RouteMessageBuilder extends MessageBuilderBase implements MessageOrBuilder {
    private RouteMessageBuilder() {
        super(null);
        throw null;
    }

    public RouteMessageBuilder(EnumOrdinalMap enumOrdinalMap) {
        super(RouteMessage.getDefaultInstance());
    }
}
