/*
 * Passes each ConsumerRequest unchanged to the TransportEventSink supplied at construction,
 * keeping nothing else.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.concurrent.ConcurrentHashMap;

public final class TransportEventForwarder {
    private final TransportEventSink sink;

    public TransportEventForwarder(TransportEventSink sink) {
        new ConcurrentHashMap<>();
        this.sink = sink;
    }

    public final void send(ConsumerRequest request) {
        this.sink.send(request);
    }
}
