/*
 * Forwards a socket failure, with its FailureReason and ApiException, to the connection state that
 * is current when the task runs.
 */
package app.session2;

import app.session.FailureReason;

import exception.ApiException;

public final class ReportErrorTask implements Runnable {
    public final ConnectionOps presenter;
    public final FailureReason event;
    public final ApiException error;

    public ReportErrorTask(ConnectionOps connectionOps, FailureReason failureReason, ApiException apiException) {
        this.presenter = connectionOps;
        this.event = failureReason;
        this.error = apiException;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ConnectionOps ops = this.presenter;
        ApiException error = this.error;
        // Both values are passed through unchanged; the state object decides how to react.
        ops.stateRef.get().onWebSocketFailed(ops, this.event, error);
    }
}
