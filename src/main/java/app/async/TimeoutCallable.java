/*
 * Blocks the calling thread for the owning AckTimer's timeoutMillis. It then runs the timer's
 * callback if one is set and marks the timer as not running.
 */
package app.async;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TimeoutCallable implements Callable {
    public final AckTimer owner;

    public TimeoutCallable(AckTimer ackTimer) {
        this.owner = ackTimer;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws InterruptedException {
        AckTimer ackTimer = this.owner;
        Intrinsics.checkNotNullParameter(ackTimer, "this$0");
        // An interrupt during the sleep raises InterruptedException. The callback then does not
        // run and running keeps its value.
        Thread.sleep(ackTimer.timeoutMillis);
        AckTimer.Callback callback = ackTimer.callback;
        if (callback != null) {
            callback.run();
        }
        ackTimer.running.set(false);
        return Unit.INSTANCE;
    }
}
