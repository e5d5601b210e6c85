/*
 * Message holding several ints, nested StopMessage, TimeWindowMessage and RouteMessage values, and
 * an events int list. It follows the same pattern as the other messages: one default instance
 * registered with RouteVersionValue at class load, and an int-coded dynamicMethod that supplies
 * instances, builders, message info and a lazily made parser.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class TripMessage extends RouteVersionValue implements MessageOrBuilder {
    private static final TripMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField;
    private int fareCents;
    private StopMessage stop;
    private TimeWindowMessage timeWindow;
    private int passengerCount;
    private RouteMessage route;
    private int tripNumber;
    private int status;
    /**
     * Starts as RouteVersionValue.emptyIntList() rather than null, so a new message has an empty
     * events list.
     */
    private IntList events = RouteVersionValue.emptyIntList();

    static {
        TripMessage tripMessage = new TripMessage();
        DEFAULT_INSTANCE = tripMessage;
        RouteVersionValue.registerDefaultInstance(TripMessage.class, tripMessage);
    }

    private TripMessage() {
    }

    public static TripMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.android.gms.internal.transportation_consumer.RouteVersionValue
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", "", "", "", "", FiveValueVerifier.instance, "", FourValueVerifier.instance, "", ""};
            return RouteVersionValue.buildMessageInfo(DEFAULT_INSTANCE, "", objArr);
        }
        if (i2 == 3) {
            return new TripMessage();
        }
        if (i2 == 4) {
            return new TripMessageBuilder(null);
        }
        if (i2 != 5) {
            if (i2 != 6) {
                return null;
            }
            // Lazy parser creation with a re-check under the TripMessage class lock, so at most
            // one ParserImpl is ever stored in PARSER.
            Parser parser = PARSER;
            if (parser == null) {
                synchronized (TripMessage.class) {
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
