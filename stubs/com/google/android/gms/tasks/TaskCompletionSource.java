/*
 * Completes its one task at most once, under the task's lock. It then runs the listeners queued
 * until then; a listener added after completion is handed to its executor at once. onSuccessTask
 * chains a second source that settles when the continuation's task does.
 */
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for Google Play services' tasks API: the producer side of a {@link Task}. The task
 * completes once, with a result or an exception; listeners added before or after run then.
 */
public class TaskCompletionSource<TResult> {
    private final SourceTask task = new SourceTask();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        if (!trySetResult(result)) throw new IllegalStateException("Task is already complete");
    }

    public boolean trySetResult(TResult result) {
        return task.complete(result, null, false);
    }

    public void setException(Exception e) {
        if (!trySetException(e)) throw new IllegalStateException("Task is already complete");
    }

    /**
     * A null exception completes the task as successful with a null result, whereas the SDK
     * rejects a null exception.
     */
    public boolean trySetException(Exception e) {
        return task.complete(null, e, false);
    }

    public boolean trySetCanceled() {
        return task.complete(null, null, true);
    }

    private final class SourceTask extends Task<TResult> {
        private final List<Runnable> pending = new ArrayList<>();
        private boolean complete;
        private boolean canceled;
        private TResult result;
        private Exception exception;

        boolean complete(TResult value, Exception error, boolean cancel) {
            List<Runnable> toRun;
            synchronized (this) {
                if (complete) return false;
                complete = true;
                result = value;
                exception = error;
                canceled = cancel;
                toRun = new ArrayList<>(pending);
                pending.clear();
            }
            for (Runnable r : toRun) r.run();
            return true;
        }

        private Task<TResult> whenComplete(Executor executor, Runnable action) {
            Runnable run = () -> executor.execute(action);
            synchronized (this) {
                if (!complete) {
                    pending.add(run);
                    return this;
                }
            }
            run.run();
            return this;
        }

        @Override
        public synchronized boolean isComplete() {
            return complete;
        }

        @Override
        public synchronized boolean isSuccessful() {
            return complete && !canceled && exception == null;
        }

        @Override
        public synchronized boolean isCanceled() {
            return canceled;
        }

        @Override
        public synchronized TResult getResult() {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            // A canceled task throws IllegalStateException here, whereas the SDK's task throws
            // CancellationException.
            if (canceled) throw new IllegalStateException("Task was canceled");
            if (exception != null) throw new RuntimeExecutionException(exception);
            return result;
        }

        @Override
        public synchronized <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
            if (exception != null && exceptionType.isInstance(exception)) throw exceptionType.cast(exception);
            return getResult();
        }

        @Override
        public synchronized Exception getException() {
            return exception;
        }

        @Override
        public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
            return addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
        }

        @Override
        public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
            return whenComplete(executor, () -> listener.onComplete(this));
        }

        @Override
        public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
            return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
        }

        @Override
        public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
            return whenComplete(executor, () -> {
                if (isSuccessful()) listener.onSuccess(result);
            });
        }

        @Override
        public Task<TResult> addOnFailureListener(OnFailureListener listener) {
            return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
        }

        @Override
        public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
            return whenComplete(executor, () -> {
                if (exception != null) listener.onFailure(exception);
            });
        }

        @Override
        public <R> Task<R> onSuccessTask(SuccessContinuation<TResult, R> continuation) {
            return onSuccessTask(TaskExecutors.MAIN_THREAD, continuation);
        }

        @Override
        public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<TResult, R> continuation) {
            TaskCompletionSource<R> next = new TaskCompletionSource<>();
            whenComplete(executor, () -> {
                if (exception != null) {
                    next.trySetException(exception);
                } else if (canceled) {
                    next.trySetCanceled();
                } else {
                    try {
                        continuation.then(result).addOnCompleteListener(executor, t -> {
                            if (t.isSuccessful()) next.trySetResult(t.getResult());
                            else if (t.getException() != null) next.trySetException(t.getException());
                            else next.trySetCanceled();
                        });
                    } catch (Exception e) {
                        next.trySetException(e);
                    }
                }
            });
            return next.getTask();
        }
    }
}
