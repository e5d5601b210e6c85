package com.google.android.gms.internal.transportation_consumer;

/** Stand-in for protobuf-lite's parser over a message's default instance; it parses nothing (the schemas are hidden). */
public final class ParserImpl implements Parser {
    public ParserImpl(RouteVersionValue defaultInstance) {
    }
}
