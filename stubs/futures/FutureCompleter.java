package futures;

/**
 * Stand-in for androidx concurrent-futures' completer under its short name: settles the future it
 * is tied to (its tag names what it waits for).
 */
public final class FutureCompleter<T> {
    public CompleterFuture<T> future;
    public Object tag;

    public boolean set(T value) {
        return future != null && future.delegate.set(value);
    }

    public boolean setException(Throwable throwable) {
        return future != null && future.delegate.setException(throwable);
    }

    public boolean setCancelled() {
        return future != null && future.delegate.cancel(true);
    }
}
