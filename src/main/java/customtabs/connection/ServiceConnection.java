/*
 * Bridges Custom Tabs service callbacks into a ServiceBinding. On connect it warms up the browser,
 * publishes the client and opens the latch. On disconnect it clears the client and also opens the
 * latch, so a thread woken by the latch must check the client for null rather than assume a
 * connection.
 */
package customtabs.connection;

import android.content.ComponentName;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import app.logging2.Logger2;

public final class ServiceConnection extends CustomTabsServiceConnection {
    public final ServiceBinding holder;

    public ServiceConnection(ServiceBinding serviceBinding) {
        super();
        this.holder = serviceBinding;
    }

    @Override
    public final void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient client) {
        Logger2.log("CustomTabsService is connected");
        // Warm-up is best effort; its failure is ignored so the client is still recorded.
        client.warmup(0L);
        ServiceBinding serviceBinding = this.holder;
        // The client is stored before the latch is released, so any thread woken by the latch
        // already sees it; the latch count is one, so later countDown calls have no further
        // effect.
        serviceBinding.client.set(client);
        serviceBinding.connectedLatch.countDown();
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        Logger2.log("CustomTabsService is disconnected");
        ServiceBinding serviceBinding = this.holder;
        serviceBinding.client.set(null);
        serviceBinding.connectedLatch.countDown();
    }
}
