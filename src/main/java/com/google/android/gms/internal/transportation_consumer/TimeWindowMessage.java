/*
 * Message holding startTime, endTime and durationSeconds ints plus a bitField, dispatched through
 * dynamicMethod by an int code. A single default instance is built and registered with
 * RouteVersionValue at class load. Calls then receive that instance, new instances, builders, or a
 * parser created once on first demand.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class TimeWindowMessage extends RouteVersionValue implements MessageOrBuilder {
    private static final TimeWindowMessage DEFAULT_INSTANCE;
    /**
     * Volatile, so the parser set under the lock is seen fully constructed by threads that skip
     * the lock.
     */
    private static volatile Parser PARSER;
    private int bitField;
    private int durationSeconds;
    private int endTime;
    private int startTime;

    static {
        TimeWindowMessage timeWindowMessage = new TimeWindowMessage();
        DEFAULT_INSTANCE = timeWindowMessage;
        RouteVersionValue.registerDefaultInstance(TimeWindowMessage.class, timeWindowMessage);
    }

    private TimeWindowMessage() {
    }

    public static TimeWindowMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Same code table as the other messages, using i - 1: 0 gives byte 1, 2 message info, 3 a new
     * message, 4 a builder, 5 the default instance, 6 the parser, and anything else null. Here the
     * info array holds no verifier object.
     */
    @Override // com.google.android.gms.internal.transportation_consumer.RouteVersionValue
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", "", ""};
            return RouteVersionValue.buildMessageInfo(DEFAULT_INSTANCE, "", objArr);
        }
        if (i2 == 3) {
            return new TimeWindowMessage();
        }
        if (i2 == 4) {
            return new TimeWindowMessageBuilder(null);
        }
        if (i2 != 5) {
            if (i2 != 6) {
                return null;
            }
            // Only the first caller to find PARSER null under the lock creates the ParserImpl;
            // later calls return the stored one without locking.
            Parser parser = PARSER;
            if (parser == null) {
                synchronized (TimeWindowMessage.class) {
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
