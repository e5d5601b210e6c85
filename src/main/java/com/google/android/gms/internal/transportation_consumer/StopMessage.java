/*
 * Message with name, sequenceNumber and bitField fields whose operations are chosen by an int code
 * passed to dynamicMethod. One default instance is built and registered with RouteVersionValue at
 * class load. dynamicMethod then hands out that instance, fresh instances, builders and a parser
 * that is created on first request.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class StopMessage extends RouteVersionValue implements MessageOrBuilder {
    private static final StopMessage DEFAULT_INSTANCE;
    /**
     * Volatile, so a parser written by one thread is seen fully built by the others.
     */
    private static volatile Parser PARSER;
    private int bitField;
    /**
     * Starts as an empty string rather than null.
     */
    private String name = "";
    private int sequenceNumber;

    static {
        StopMessage stopMessage = new StopMessage();
        DEFAULT_INSTANCE = stopMessage;
        RouteVersionValue.registerDefaultInstance(StopMessage.class, stopMessage);
    }

    private StopMessage() {
    }

    public static StopMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.android.gms.internal.transportation_consumer.RouteVersionValue
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", "", ThreeValueVerifier.instance};
            return RouteVersionValue.buildMessageInfo(DEFAULT_INSTANCE, "", objArr);
        }
        if (i2 == 3) {
            return new StopMessage();
        }
        if (i2 == 4) {
            return new StopMessageBuilder(null);
        }
        if (i2 != 5) {
            if (i2 != 6) {
                return null;
            }
            // Double-checked lazy creation: PARSER is re-read under the class lock, so concurrent
            // first calls create only one ParserImpl.
            Parser parser = PARSER;
            if (parser == null) {
                synchronized (StopMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new ParserImpl(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        return DEFAULT_INSTANCE;
    }
}
