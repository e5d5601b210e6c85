package handlers;

import java.util.concurrent.CancellationException;

import futures.FutureCompleter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;

/**
 * Stand-in for the short-named completion handler of coroutines' Deferred-to-future adapter: when
 * the deferred completes, its value, cancellation or failure settles the completer.
 */
public final class CompletionHandler implements Function1<Throwable, Unit> {
    private final FutureCompleter<Object> completer;
    private final Deferred<?> deferred;

    public CompletionHandler(FutureCompleter<Object> completer, Deferred<?> deferred) {
        this.completer = completer;
        this.deferred = deferred;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (cause == null) {
            completer.set(deferred.getCompleted());
        } else if (cause instanceof CancellationException) {
            completer.setCancelled();
        } else {
            completer.setException(cause);
        }
        return Unit.INSTANCE;
    }
}
