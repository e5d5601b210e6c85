package app.playcore;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Play Core's service-binding step (the integrity client's internals, not served
 * here): there is no service to bind on this machine, so it runs the callback, which takes the
 * client's own no-service path.
 */
public final class WarmUpRunnable implements Runnable {

    private final TaskCallback callback;

    public WarmUpRunnable(IntegrityServiceHandler handler, TaskCompletionSource source,
            TaskCompletionSource requestSource, TaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.run();
    }
}
