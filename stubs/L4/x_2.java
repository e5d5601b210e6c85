package L4;

import android.content.Context;
import I4.c_2;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Google's data-transport library (com.google.android.datatransport, not served here) under the short name the files use: the transport runtime. Nothing uploads here: the runtime keeps the events sent, encoded,
 * in the order they came.
 */
public final class x_2 {
    private static volatile x_2 instance;
    private final List<SentEvent> sent = Collections.synchronizedList(new ArrayList<>());

    private x_2() {
    }

    /** Makes the runtime, once. */
    public static void b(Context context) {
        if (instance == null) {
            synchronized (x_2.class) {
                if (instance == null) {
                    instance = new x_2();
                }
            }
        }
    }

    /** The runtime; {@link #b} makes it first. */
    public static x_2 a() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }

    void send(SentEvent event) {
        sent.add(event);
    }

    /** The events sent so far. */
    public List<SentEvent> sent() {
        return new ArrayList<>(sent);
    }

    /** An event as it was sent: backend, transport name, encoding, product code and bytes. */
    public static final class SentEvent {
        public final String backendName;
        public final String transportName;
        public final c_2 encoding;
        public final Integer productId;
        public final byte[] bytes;

        SentEvent(String backendName, String transportName, c_2 encoding, Integer productId, byte[] bytes) {
            this.backendName = backendName;
            this.transportName = transportName;
            this.encoding = encoding;
            this.productId = productId;
            this.bytes = bytes;
        }
    }
}
