package activity;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import app.navigation.history.MultiActionTask;

/**
 * Runs runnables one at a time, in the order they are given, on an executor.
 */
public final class TaskRunner {
    /**
     * One serial queue: each runnable is wrapped (MultiActionTask kind 1) so that, once it ends,
     * the next queued one starts.
     */
    public static final class Task implements Executor {
        private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
        private final Executor executor;
        private Runnable active;

        public Task(Executor executor) {
            this.executor = executor;
        }

        @Override
        public synchronized void execute(Runnable runnable) {
            queue.offer(new MultiActionTask(1, this, runnable));
            if (active == null) {
                scheduleNext();
            }
        }

        public synchronized void scheduleNext() {
            active = queue.poll();
            if (active != null) {
                executor.execute(active);
            }
        }
    }
}
