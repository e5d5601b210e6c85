/*
 * Timer listener that, on each refresh, queues ActionTask kind 0 on the ConnectionOps executor, so
 * the current state receives onStateTimedOut there.
 */
package app.session2;

import app.async.AckTimer;
import app.async.ExecutorUtils;

public final class SessionListener implements AckTimer.Listener {
    public final ConnectionOps presenter;

    public SessionListener(ConnectionOps connectionOps) {
        this.presenter = connectionOps;
    }

    @Override // app.async.AckTimer.Listener
    public final void onRefresh() {
        ConnectionOps ops = this.presenter;
        ActionTask task = new ActionTask(ops, 0);
        ExecutorUtils.execute(ops.executor, task);
    }
}
