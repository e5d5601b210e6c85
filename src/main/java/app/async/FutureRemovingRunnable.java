/*
 * Runnable counterpart of FutureRemovingCallable. It runs the task and then removes its own Future
 * from the owner's futures list while holding that list's monitor, whether the task completed or
 * threw. The Future comes through a Ref.ObjectRef that the submitter sets. No value is returned.
 */
package app.async;

import java.util.ArrayList;
import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FutureRemovingRunnable implements Runnable {
    public final Runnable task;
    public final CacheManager owner;
    public final Ref.ObjectRef future;

    public FutureRemovingRunnable(Runnable runnable, CacheManager cacheManager, Ref.ObjectRef objectRef) {
        this.task = runnable;
        this.owner = cacheManager;
        this.future = objectRef;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Runnable runnable = this.task;
        CacheManager cacheManager = this.owner;
        Ref.ObjectRef future = this.future;
        Intrinsics.checkNotNullParameter(runnable, "$task");
        Intrinsics.checkNotNullParameter(cacheManager, "this$0");
        try {
            runnable.run();
        } finally {
        synchronized (cacheManager.futures) {
            ArrayList futures = cacheManager.futures;
            Object obj = future.element;
            // An unset ref makes the removal throw UninitializedPropertyAccessException, which
            // masks any exception the task raised.
            if (obj == null) {
                Intrinsics.throwUninitializedPropertyAccessException("future");
                throw null;
            }
            // Removal by equality; if the Future was already removed, the list is left unchanged.
            futures.remove((Future) obj);
            Unit unit = Unit.INSTANCE;
        }
        }
    }
}
