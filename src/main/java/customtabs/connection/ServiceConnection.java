package customtabs.connection;

import android.content.ComponentName;
import android.os.RemoteException;

import app.time.Logger;

import s.ConnectedClient;
import s.ServiceConnectionBase;

/**
 * Copies bind results into a ServiceBinding and releases its latch.
 */
public final class ServiceConnection extends ServiceConnectionBase {
    public final ServiceBinding holder;

    public ServiceConnection(ServiceBinding serviceBinding) {
        super();
        this.holder = serviceBinding;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, ConnectedClient client) {
        Logger.log("CustomTabsService is connected");
        try {
            // Warm-up is best effort; a RemoteException is ignored so the client is still
            // recorded.
            client.service.warmUp();
        } catch (RemoteException unused) {
        }
        ServiceBinding serviceBinding = this.holder;
        serviceBinding.client.set(client);
        // Counted down after the set, so a released waiter sees the client.
        serviceBinding.connectedLatch.countDown();
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        Logger.log("CustomTabsService is disconnected");
        ServiceBinding serviceBinding = this.holder;
        serviceBinding.client.set(null);
        // A disconnect also releases the latch; waiters then read a null client.
        serviceBinding.connectedLatch.countDown();
    }
}
