/*
 * Reports a closed socket, with its integer state value, to the connection state that is current
 * when the task runs.
 */
package app.session2;

public final class StateTask implements Runnable {
    public final ConnectionOps presenter;
    public final int state;

    public StateTask(ConnectionOps connectionOps, int i) {
        this.presenter = connectionOps;
        this.state = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ConnectionOps ops = this.presenter;
        ops.stateRef.get().onWebSocketClosed(ops, this.state);
    }
}
