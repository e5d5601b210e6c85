/*
 * Background task whose work depends on kind: kind 0 evicts idle connections from every client's
 * connection pool, and any other kind pops a navigation back stack when a controller is available.
 * Each branch casts target to the type its work needs, so target must match kind.
 */
package net.zalvilix;

import client.ScopeOwner;

import java.net.Socket;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import app.navigation6.PairingCoordinatorImpl;
import app.navigation6.ElnoViaCoordinatorImpl;

import com.belronex.passengerapp.R;

import connectionpool.RealConnection;
import connectionpool.RealConnectionPool;

import kotlin.jvm.internal.Intrinsics;

import httputil.Util;

import androidx.navigation.NavController;

/**
 * Shared background task; {@code kind} selects which work runs on {@code target}.
 */
public final class ConnectionCleanupTask implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * The kind chooses the work in run; 0 prunes connections, 1 pops the payment sheet's screens
     * back to the booking details, and any other value pops the tracking screen's top screen.
     */
    public ConnectionCleanupTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ApiClientImpl apiClient = (ApiClientImpl) obj;
                Intrinsics.checkNotNullParameter(apiClient, "this$0");
                // Closes every idle pooled connection of each client.
                for (ScopeOwner client : (Collection<ScopeOwner>) ((Map) apiClient.clientsByType.getValue()).values()) {
                    RealConnectionPool pool = (RealConnectionPool) client.holder.value;
                    Iterator<RealConnection> iterator = pool.connections.iterator();
                    Intrinsics.checkNotNullExpressionValue(iterator, "connections.iterator()");
                    while (iterator.hasNext()) {
                        RealConnection connection = iterator.next();
                        Intrinsics.checkNotNullExpressionValue(connection, "connection");
                        Socket socket;
                        // The pending check, the removal from the pool and setting noNewExchanges
                        // happen together while holding the connection's monitor. A connection
                        // with a non-empty pending list is left in the pool.
                        synchronized (connection) {
                            if (!connection.pending.isEmpty()) {
                                socket = null;
                            } else {
                                iterator.remove();
                                connection.noNewExchanges = true;
                                socket = connection.socket;
                                // An evicted idle connection is expected to have a socket; a null
                                // socket makes checkNotNull throw.
                                Intrinsics.checkNotNull(socket);
                            }
                        }
                        // The socket is closed only after leaving the synchronized block, so
                        // closing it never happens while the connection's monitor is held.
                        if (socket != null) {
                            Util.closeQuietly(socket);
                        }
                    }
                    // The pool's listener hears onEmpty whenever this pass leaves the pool with no
                    // connections, including a pool that was already empty.
                    if (pool.connections.isEmpty()) {
                        pool.listener.onEmpty();
                    }
                }
                return;
            case 1:
                NavController paymentSheet = ((PairingCoordinatorImpl) obj).getPaymentSheetState();
                if (paymentSheet != null) {
                    // Pops back to and including the destination
                    // bookingDetailsBottomSheetContainer; nothing happens when there is no
                    // controller.
                    paymentSheet.popBackStack(R.id.bookingDetailsBottomSheetContainer, true);
                    return;
                }
                return;
            default:
                NavController locationSettings = ((ElnoViaCoordinatorImpl) obj).getLocationSettings();
                if (locationSettings != null) {
                    // Pops only the top destination.
                    locationSettings.popBackStack();
                    return;
                }
                return;
        }
    }
}
