/*
 * Single-method target that receives each ConsumerRequest to be sent.
 */
package com.google.android.gms.internal.transportation_consumer;

public interface TransportEventSink {
    void send(ConsumerRequest consumerRequest);
}
