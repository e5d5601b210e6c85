/*
 * Shared state between a caller and its Custom Tabs service connection. It holds a weak reference
 * to the Activity, the connected client in an atomic slot, and a one-shot latch that the
 * connection releases on its first connect or disconnect callback.
 */
package customtabs.connection;

import android.content.Context;

import android.app.Activity;
import androidx.browser.customtabs.CustomTabsClient;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class ServiceBinding {
    public final AtomicReference<CustomTabsClient> client;
    public final CountDownLatch connectedLatch;

    public ServiceBinding(Activity context) {
        this.context = new WeakReference<>(context);
        this.client = new AtomicReference<>();
        this.connectedLatch = new CountDownLatch(1);
    }

    public final WeakReference<Context> context;
    public ServiceConnection serviceConnection;
}
