/*
 * Asks the connection's current state, looked up at call time, to reconnect, and returns Unit.
 */
package app.session2;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ReconnectTask implements Callable {
    public final ConnectionOps presenter;

    public ReconnectTask(ConnectionOps connectionOps) {
        this.presenter = connectionOps;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ConnectionOps ops = this.presenter;
        ops.stateRef.get().reconnect(ops);
        return Unit.INSTANCE;
    }
}
