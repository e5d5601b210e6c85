package com.google.android.gms.internal.transportation_consumer;

/**
 * Stand-in for the trip message's route field type, which the app names but does not
 * hold: a message with its default instance, on the full-name protobuf-lite base.
 */
public final class RouteMessage extends RouteVersionValue implements MessageOrBuilder {
    private static final RouteMessage DEFAULT_INSTANCE = new RouteMessage();

    static {
        RouteVersionValue.registerDefaultInstance(RouteMessage.class, DEFAULT_INSTANCE);
    }

    private RouteMessage() {
    }

    public static RouteMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return RouteVersionValue.buildMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case NEW_MUTABLE_INSTANCE:
                return new RouteMessage();
            case NEW_BUILDER:
                return new RouteMessageBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                return new ParserImpl(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
