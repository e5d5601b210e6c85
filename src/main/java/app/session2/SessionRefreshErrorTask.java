/*
 * Logs that it was submitted, then passes a session refresh error to the current connection
 * state's onSessionError, and returns Unit.
 */
package app.session2;

import kotlin.Unit;

import exception.ApiException;

import app.logging2.Logger2;

import java.util.concurrent.Callable;

public final class SessionRefreshErrorTask implements Callable {
    public final ConnectionOps presenter;
    public final ApiException error;

    public SessionRefreshErrorTask(ConnectionOps connectionOps, ApiException apiException) {
        this.presenter = connectionOps;
        this.error = apiException;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ConnectionOps ops = this.presenter;
        ApiException e = this.error;
        // The log line is written before the state is looked up, so it appears even if the state's
        // handler throws.
        Logger2.info("csm onSessionRefreshError submitted");
        ops.stateRef.get().onSessionError(ops, e);
        return Unit.INSTANCE;
    }
}
