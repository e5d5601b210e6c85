/*
 * Reports a socket-open event, together with a FailureReason, to the connection state that is
 * current when the task runs.
 */
package app.session2;

import app.session.FailureReason;

public final class ReportTask implements Runnable {
    public final ConnectionOps presenter;
    public final FailureReason event;

    public ReportTask(ConnectionOps connectionOps, FailureReason failureReason) {
        this.presenter = connectionOps;
        this.event = failureReason;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ConnectionOps ops = this.presenter;
        ops.stateRef.get().onWebSocketOpened(ops, this.event);
    }
}
