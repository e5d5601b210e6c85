/*
 * Delivers the result of a completed future to a FutureCallback. ListenerRunnable pairs a
 * ListenableFuture with a callback. When run, it first asks a ThrowableProvider future for a
 * failure and otherwise reads the value through getUninterruptibly. Each run ends in exactly one
 * onFailure or onSuccess call. getUninterruptibly needs the future to be done already, so run
 * belongs after completion. It also keeps the caller's interrupt status intact across retries of
 * get.
 */
package app.concurrent;

import cache.CacheManager;

import java.util.concurrent.ExecutionException;

import com.google.common.base.Strings;
import app.core.util.ToStringHelper;
import app.errors.ThrowableProvider;

public final class Futures extends CacheManager {

    /**
     * Run it only once the future has completed. If the future is not done, getUninterruptibly
     * throws IllegalStateException, which the RuntimeException branch passes to onFailure.
     */
    public static final class ListenerRunnable<V> implements Runnable {
        public final ListenableFuture future;
        public final FutureCallback<? super V> listener;

        @Override
        public final void run() {
            ListenableFuture future = this.future;
            FutureCallback<? super V> listener = this.listener;
            // A failure the future reports itself wins and skips get entirely, so the listener
            // receives that throwable unwrapped.
            if (future instanceof ThrowableProvider) {
                Throwable failure = ((ThrowableProvider) future).getFailure();
                if (failure != null) {
                    listener.onFailure(failure);
                    return;
                }
            }
            Object value;
            try {
                value = getUninterruptibly(future);
            } catch (ExecutionException e) {
                // ExecutionException only wraps the task's own failure, so the listener gets the
                // cause. For example, a task that threw IOException reports that IOException.
                listener.onFailure(e.getCause());
                return;
            } catch (RuntimeException | Error e) {
                listener.onFailure(e);
                return;
            }
            // Unchecked cast of whatever the future held, which may be null.
            listener.onSuccess((V) value);
        }

        public ListenerRunnable(ListenableFuture<V> listenableFuture, FutureCallback<? super V> futureCallback) {
            this.future = listenableFuture;
            this.listener = futureCallback;
        }

        @Override
        public final String toString() {
            // Appends one value holder for the listener to the helper's linked list, so the text
            // names only the class and the listener, not the future.
            ToStringHelper toStringHelper = new ToStringHelper(ListenerRunnable.class.getSimpleName());
            ToStringHelper.ValueHolder valueHolder = new ToStringHelper.ValueHolder();
            toStringHelper.tail.next = valueHolder;
            toStringHelper.tail = valueHolder;
            valueHolder.value = this.listener;
            return toStringHelper.toString();
        }
    }

    /**
     * A done future makes get return without blocking. Interrupts are still retried, because get
     * may throw InterruptedException anyway.
     */
    public static Object getUninterruptibly(ListenableFuture listenableFuture) throws ExecutionException {
        boolean interrupted = false;
        if (listenableFuture.isDone()) {
            while (true) {
                Object result;
                try {
                    result = listenableFuture.get();
                } catch (InterruptedException unused) {
                    // Catching the exception cleared the thread's interrupt flag, so the flag is
                    // only recorded here. The loop then calls get again.
                    interrupted = true;
                    continue;
                } catch (Throwable th) {
                    // The interrupt flag is set again before rethrowing, so callers still see the
                    // interrupt even when get failed.
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    throw th;
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return result;
            }
        } else {
            throw new IllegalStateException(Strings.lenientFormat("Future was expected to be done: %s", listenableFuture));
        }
    }
}
