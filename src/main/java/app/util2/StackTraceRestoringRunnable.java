/*
 * Runs a block with its message and, on failure, appends stack frames captured at the call site to
 * the exception before rethrowing it.
 */
package app.util2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.collections.ArraysKt;

public final class StackTraceRestoringRunnable implements Runnable {
    public final Function1<Object, Unit> block;
    public final Object message;
    public final StackTraceElement[] caller;

    /**
     * caller should hold frames recorded where the task was created, because run executes them
     * later, possibly on another thread.
     */
    public StackTraceRestoringRunnable(Function1<Object, Unit> block, Object message, StackTraceElement[] caller) {
        this.block = block;
        this.message = message;
        this.caller = caller;
    }

    @Override
    public final void run() {
        Object message = this.message;
        Function1<Object, Unit> block = this.block;
        try {
            block.invoke(message);
        } catch (Throwable e) {
            // Append the caller's stack so the failure shows where the work was posted from
            StackTraceElement[] stackTrace = e.getStackTrace();
            StackTraceElement[] caller = this.caller;
            // Own frames come first. Example: an exception with 3 frames and a caller array of 5
            // ends up with 8 frames. The same exception object is then rethrown.
            e.setStackTrace(ArraysKt.plus(stackTrace, caller));
            throw e;
        }
    }
}
