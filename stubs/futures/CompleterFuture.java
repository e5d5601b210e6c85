package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

/**
 * Stand-in for androidx concurrent-futures' completer-backed future under its short name: the
 * result its completer sets, held by Guava's SettableFuture (delegate).
 */
public final class CompleterFuture<T> implements ListenableFuture<T> {
    public final FutureCompleter<T> completer;
    public final SettableFuture<T> delegate = SettableFuture.create();

    public CompleterFuture(FutureCompleter<T> completer) {
        this.completer = completer;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    /**
     * Cancelling only cancels the held SettableFuture and tells the completer nothing, whereas
     * androidx's completer-backed future also runs the cancellation listeners added to its
     * completer.
     */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    @Override
    public String toString() {
        return "CompleterFuture[tag=" + completer.tag + ", " + delegate + "]";
    }
}
