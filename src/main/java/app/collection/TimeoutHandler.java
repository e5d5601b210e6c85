/*
 * Wraps an AckTimer timeout callback so that the collection's timeoutScheduler is cleared and a
 * log line written before the wrapped callback runs.
 */
package app.collection;

import app.async.AckTimer;
import app.logging2.Logger2;

public final class TimeoutHandler implements AckTimer.TimeoutCallback {
    public final BaseMessageCollection collection;
    public final AckTimer.TimeoutCallback timeoutCallback;

    public TimeoutHandler(BaseMessageCollection baseMessageCollection, AckTimer.TimeoutCallback timeoutCallback) {
        this.collection = baseMessageCollection;
        this.timeoutCallback = timeoutCallback;
    }

    @Override
    public final void onTimeout() {
        BaseMessageCollection this$0 = this.collection;
        AckTimer.TimeoutCallback callback = this.timeoutCallback;
        Logger2.info("timeout handler timed out");
        // Clearing first means timeoutScheduler is already null while callback.onTimeout runs,
        // including if that callback checks or replaces it.
        this$0.timeoutScheduler = null;
        callback.onTimeout();
    }
}
