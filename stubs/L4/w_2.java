package L4;

import I4.a_2;
import I4.c_2;
import I4.g_2;
import I4.h_2;

/** Stand-in for Google's data-transport library (com.google.android.datatransport, not served here) under the short name the files use: a transport that encodes each event's payload and hands it to the runtime. */
public final class w_2<T> implements h_2<T> {
    private final l_2 context;
    private final String name;
    private final c_2 encoding;
    private final g_2<T, byte[]> transformer;
    private final x_2 runtime;

    public w_2(l_2 context, String name, c_2 encoding, g_2<T, byte[]> transformer, x_2 runtime) {
        this.context = context;
        this.name = name;
        this.encoding = encoding;
        this.transformer = transformer;
        this.runtime = runtime;
    }

    @Override
    public void a(a_2<T> event) {
        runtime.send(new x_2.SentEvent(context.backendName, name, encoding, event.productData.productId,
                transformer.a(event.payload)));
    }
}
