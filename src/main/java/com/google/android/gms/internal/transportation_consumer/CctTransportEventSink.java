/*
 * Sends consumer requests out through a transport built once in the constructor, with context name
 * "cct", the name "CABRIO_CONSUMER", the "proto" encoding and a transformer that turns each
 * ProtoMessage into bytes with its toByteArray method. send wraps each request together with the
 * fixed eventCode and hands it to that transport.
 */
package com.google.android.gms.internal.transportation_consumer;

import I4.g_2;
import I4.h_2;

import L4.l_2;
import L4.u_2;
import L4.w_2;
import L4.x_2;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

public final class CctTransportEventSink implements TransportEventSink {
    /**
     * Attached unchanged as product data to every event that send builds.
     */
    private static final Integer eventCode = 79508299;
    private final h_2 transport;

    public CctTransportEventSink(Context context, String version) {
        x_2.b(context);
        x_2 runtime = x_2.a();
        Set supportedEncodings = Collections.singleton(new I4.c_2("proto"));
        l_2.a_2 contextBuilder = u_2.a();
        contextBuilder.a = "cct";
        l_2 transportContext = contextBuilder.a();
        I4.c_2 encoding = new I4.c_2("proto");
        g_2 transformer = (g_2<ProtoMessage, byte[]>) ProtoMessage::toByteArray;
        if (!supportedEncodings.contains(encoding)) {
            throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.",
                    encoding, supportedEncodings));
        }
        this.transport = new w_2<>(transportContext, "CABRIO_CONSUMER", encoding, transformer, runtime);
    }

    @Override
    public final void send(ConsumerRequest consumerEvent) {
        Integer code = eventCode;
        I4.b_2 productData = new I4.b_2(code);
        I4.a_2 event = new I4.a_2<>(consumerEvent, productData);
        // Each call builds and hands over a fresh event; nothing is batched or kept here.
        this.transport.a(event);
    }
}
