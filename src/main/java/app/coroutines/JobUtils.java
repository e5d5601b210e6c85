/*
 * Helpers that look up the CoroutineJob in a context and act on it: checking activity, requiring
 * its presence, cancelling and joining, and attaching completion handlers.
 */
package app.coroutines;

import app.coroutines.frames.SuspendFrame;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class JobUtils {
    public static DialogState create() {
        return new DialogState(null);
    }

    /**
     * Cancels with a null cause, then joins. Returns COROUTINE_SUSPENDED when join suspends and
     * Unit otherwise, so a caller can pass the suspension on.
     */
    public static final Object cancelAndJoin(CoroutineJob job, SuspendFrame suspendFrame) {
        job.cancel(null);
        Object objF = job.join(suspendFrame);
        return objF == CoroutineSingletons.COROUTINE_SUSPENDED ? objF : Unit.INSTANCE;
    }

    public static final void checkActive(CoroutineContext coroutineContext) {
        CoroutineJob job = (CoroutineJob) coroutineContext.m(CoroutineJob.Key.INSTANCE);
        // A context with no job passes; only a present, inactive job throws its cancellation
        // exception.
        if (job != null && !job.isActive()) {
            throw job.cancellationException();
        }
    }

    public static final CoroutineJob requireJob(CoroutineContext coroutineContext) {
        CoroutineJob job = (CoroutineJob) coroutineContext.m(CoroutineJob.Key.INSTANCE);
        if (job == null) {
            throw new IllegalStateException(("Current context doesn't contain Job in it: " + coroutineContext).toString());
        }
        return job;
    }

    /**
     * A JobCore takes the handler directly as a node. Other job types get it wrapped in a
     * CompletionCallback, with its handlesCancelling flag passed through.
     */
    public static CompletionHandle onCompletion(CoroutineJob job, JobHandler jobHandler) {
        if (!(job instanceof JobCore)) {
            return job.attachHandler(jobHandler.handlesCancelling(), true, new CompletionCallback(jobHandler));
        }
        return ((JobCore) job).attachNode(true, jobHandler);
    }

    public static final boolean isActive(CoroutineContext coroutineContext) {
        CoroutineJob job = (CoroutineJob) coroutineContext.m(CoroutineJob.Key.INSTANCE);
        if (job != null) {
            return job.isActive();
        }
        // A context without a job counts as active.
        return true;
    }
}
