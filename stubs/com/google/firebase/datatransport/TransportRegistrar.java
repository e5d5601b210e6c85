package com.google.firebase.datatransport;

import android.content.Context;

import components.ComponentContainer;

import L4.x_2;

/**
 * Stand-in for Firebase's transport registrar (firebase-datatransport is not served) under the
 * short member names the files call: each makes the transport runtime (the data-transport
 * stand-in, L4.x_2) from the container's Context and hands it out; the stand-in runtime has one
 * destination, so both give the same runtime.
 */
public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    public static Object b(ComponentContainer container) {
        x_2.b(container.get(Context.class));
        return x_2.a();
    }

    public static Object c(ComponentContainer container) {
        return b(container);
    }
}
