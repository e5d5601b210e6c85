/*
 * Wraps a task so that the owning CacheManager drops the task's Future from its futures list once
 * the task finishes or throws, then returns a preset result. The Future is read from a
 * Ref.ObjectRef that the submitter fills after submission. The ref must hold the Future before the
 * removal step runs.
 */
package app.async;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FutureRemovingCallable implements Callable {
    public final Runnable task;
    public final CacheManager owner;
    public final Object result;
    public final Ref.ObjectRef future;

    public FutureRemovingCallable(Runnable runnable, CacheManager cacheManager, Object obj, Ref.ObjectRef objectRef) {
        this.task = runnable;
        this.owner = cacheManager;
        this.result = obj;
        this.future = objectRef;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Runnable runnable = this.task;
        CacheManager cacheManager = this.owner;
        Object result = this.result;
        Ref.ObjectRef future = this.future;
        Intrinsics.checkNotNullParameter(runnable, "$task");
        Intrinsics.checkNotNullParameter(cacheManager, "this$0");
        try {
            runnable.run();
        } finally {
        synchronized (cacheManager.futures) {
            ArrayList futures = cacheManager.futures;
            Object obj = future.element;
            // An empty ref throws UninitializedPropertyAccessException from inside finally, and
            // that exception replaces any exception the task raised.
            if (obj == null) {
                Intrinsics.throwUninitializedPropertyAccessException("future");
                throw null;
            }
            futures.remove((Future) obj);
        }
        }
        // Reached only when the task completed normally; result is returned as it was captured.
        return result;
    }
}
