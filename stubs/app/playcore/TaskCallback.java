package app.playcore;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Play Core's remote task (the integrity client's internals, not served here): a
 * piece of work run on the service handler, whose failure fails the caller's task.
 */
public abstract class TaskCallback implements Runnable {

    private final TaskCompletionSource source;

    public TaskCallback(TaskCompletionSource source) {
        this.source = source;
    }

    public abstract void execute();

    public void onError(Exception exception) {
        if (source != null) {
            source.trySetException(exception);
        }
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception exception) {
            onError(exception);
        }
    }
}
