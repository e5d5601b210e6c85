/*
 * Starts a connection attempt. It reads the current connection state, logs it under the given
 * connect id, and asks that state to connect with the supplied callback.
 */
package app.session2;

import connection.state.ConnectionState;

import app.logging2.Logger2;

import kotlin.jvm.functions.Function2;

public final class ConnectTask implements Runnable {
    public final ConnectionOps presenter;
    public final String connectId;
    public final Function2 callback;

    public ConnectTask(ConnectionOps presenter, String connectId, Function2 callback) {
        this.presenter = presenter;
        this.connectId = connectId;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ConnectionOps ops = this.presenter;
        String connectId = this.connectId;
        Function2 callback = this.callback;
        // The state is read once, so the state named in the log is exactly the one that receives
        // connect.
        ConnectionState currentState = ops.stateRef.get();
        Logger2.debug("[" + connectId + "] CSM.connect() called. currentState=" + currentState);
        currentState.connect(ops, callback);
    }
}
