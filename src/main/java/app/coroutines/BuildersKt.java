/*
 * Coroutine builders. startDeferred and startJob launch a child of a FormController's context as a
 * DeferredTask, StandaloneTask or LazyTask. callBlocking runs a coroutine on the calling thread
 * and drives an event loop until it finishes. callInContext runs a block in a combined context,
 * taking a same-context, undispatched or dispatched path. In callBlocking and callInContext,
 * results are read back from JobCore.STATE, and a ScopeOwner state is rethrown as its cause.
 */
package app.coroutines;

import app.coroutines.creation.ContinuationFactory;
import app.coroutines.internal.Resumer;
import app.coroutines.internal.ScopedTask;
import app.coroutines.internal.ThreadContexts;
import app.coroutines.intrinsics.DirectStarter;
import app.coroutines.scheduling.DispatcherGroup;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.locks.LockSupport;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class BuildersKt {
    /**
     * Bit 0 of i works as a default-argument mask: with i=1 channelSettings is ignored and
     * EmptyCoroutineContext is used. The task always starts in DEFAULT mode and is passed to its
     * own start call.
     */
    public static DeferredTask startDeferred(FormController formController, ChannelSettings channelSettings, Function2 function2, int i) {
        CoroutineContext coroutineContext = (i & 1) != 0 ? EmptyCoroutineContext.INSTANCE : channelSettings;
        StartMode startMode = StartMode.DEFAULT;
        CoroutineContext newContext = SectionState.childContext(formController, coroutineContext);
        StartMode defaultMode = StartMode.DEFAULT;
        DeferredTask deferredTask = new DeferredTask<>(newContext, true);
        deferredTask.start(startMode, deferredTask, function2);
        return deferredTask;
    }

    /**
     * Bits of i select defaults. Bit 0 replaces the context with EmptyCoroutineContext and bit 1
     * replaces startMode with DEFAULT, so i=3 ignores both passed values.
     */
    public static StandaloneTask startJob(FormController formController, CoroutineContext coroutineContext, StartMode startMode, Function2 function2, int i) {
        if ((i & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        if ((i & 2) != 0) {
            startMode = StartMode.DEFAULT;
        }
        CoroutineContext newContext = SectionState.childContext(formController, coroutineContext);
        StandaloneTask task;
        // LAZY gets a LazyTask that is built with the block itself, and every other mode gets a
        // StandaloneTask; start is called on either kind.
        if (startMode == StartMode.LAZY) {
            task = new LazyTask(newContext, function2);
        } else {
            task = new StandaloneTask(newContext, true);
        }
        task.start(startMode, task, function2);
        return task;
    }

    /**
     * Blocks the calling thread until the coroutine completes, then returns its value or throws
     * its failure cause.
     */
    public static final <T> T callBlocking(CoroutineContext coroutineContext, Function2<? super FormController, ? super Continuation<? super T>, ? extends Object> function2) throws InterruptedException {
        CoroutineContext newContext;
        Thread threadCurrentThread = Thread.currentThread();
        ContinuationInterceptor.Key key = ContinuationInterceptor.Key.i;
        ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) coroutineContext.m(key);
        LocalEventLoop eventLoop;
        // With no interceptor in the given context, a thread event loop from EventLoopHolder is
        // added to it. The default dispatcher is appended only if the merged context still has no
        // interceptor and is not the dispatcher itself.
        if (continuationInterceptor == null) {
            eventLoop = EventLoopHolder.eventLoop();
            newContext = SectionState.mergeContexts(EmptyCoroutineContext.INSTANCE, coroutineContext.plus(eventLoop), true);
            DispatcherGroup dispatcherGroup = MainDispatchers.defaultDispatcher;
            if (newContext != dispatcherGroup && newContext.m(key) == null) {
                newContext = newContext.plus(dispatcherGroup);
            }
        } else {
            // An interceptor that is already a LocalEventLoop is reused as the loop this thread
            // will drive.
            if (continuationInterceptor instanceof LocalEventLoop) {
                LocalEventLoop interceptorLoop = (LocalEventLoop) continuationInterceptor;
                eventLoop = interceptorLoop;
            } else {
                // With another interceptor present, the loop comes from EventLoopHolder.current and
                // may be null. The null checks below cover that case.
                eventLoop = EventLoopHolder.current.get();
            }
            newContext = SectionState.mergeContexts(EmptyCoroutineContext.INSTANCE, coroutineContext, true);
            DispatcherGroup dispatcherGroup2 = MainDispatchers.defaultDispatcher;
            if (newContext != dispatcherGroup2 && newContext.m(key) == null) {
                newContext = newContext.plus(dispatcherGroup2);
            }
        }
        BlockingTask blockingTask = new BlockingTask<>(newContext, threadCurrentThread, eventLoop);
        blockingTask.start(StartMode.DEFAULT, blockingTask, function2);
        LocalEventLoop taskEventLoop = blockingTask.eventLoop;
        // enterLoop here is paired with exitLoop in the finally block, so the loop is left even
        // when the wait is interrupted or throws.
        if (taskEventLoop != null) {
            int i = LocalEventLoop.useCount;
            taskEventLoop.enterLoop(false);
        }
        try {
            while (true) {
                // An interrupt of the waiting thread cancels the task with the same
                // InterruptedException that is then thrown to the caller.
                if (Thread.interrupted()) {
                    InterruptedException interruptedException = new InterruptedException();
                    blockingTask.cancelWith(interruptedException);
                    throw interruptedException;
                }
                // runNextTask supplies how long to park. Without an event loop the thread parks
                // for up to Long.MAX_VALUE nanoseconds, until it is unparked or interrupted.
                long jQ0 = Long.MAX_VALUE;
                if (taskEventLoop != null) {
                    jQ0 = taskEventLoop.runNextTask();
                }
                // Completion is checked after running a task and before parking, so a task that
                // finishes the coroutine does not leave the thread parked needlessly.
                if (blockingTask.isDone()) {
                    break;
                }
                LockSupport.parkNanos(blockingTask, jQ0);
            }
        } finally {
            if (taskEventLoop != null) {
                int i2 = LocalEventLoop.useCount;
                taskEventLoop.exitLoop(false);
            }
        }
        // The final state is unboxed. A ScopeOwner state is a failed completion, and its cause is
        // rethrown unchecked; any other value is cast to T and returned.
        Object objA = StateValues.unbox(JobCore.STATE.get(blockingTask));
        ScopeOwner scopeOwner = objA instanceof ScopeOwner ? (ScopeOwner) objA : null;
        if (scopeOwner != null) {
            throw sneakyThrow(scopeOwner.cause);
        }
        return (T) objA;
    }

    /**
     * Runs the block in the caller's context combined with coroutineContext and returns its result
     * or COROUTINE_SUSPENDED.
     */
    public static final <T> Object callInContext(CoroutineContext coroutineContext, Function2<? super FormController, ? super Continuation<? super T>, ? extends Object> function2, Continuation<? super T> continuation) {
        CoroutineContext oldContext = continuation.getContext();
        CoroutineContext newContext;
        // With no ChallengeTarget element, the contexts are simply added; with one present,
        // SectionState.mergeContexts combines them instead.
        if (!(Boolean) coroutineContext.fold(Boolean.FALSE, new BooleanOrElementCheck())) {
            newContext = oldContext.plus(coroutineContext);
        } else {
            newContext = SectionState.mergeContexts(oldContext, coroutineContext, false);
        }
        // If the combined context holds an inactive job, its cancellation exception is thrown
        // before anything starts.
        JobUtils.checkActive(newContext);
        Object result;
        // The context is unchanged, so the block starts directly in a ScopedTask on the current
        // thread with no dispatch.
        if (newContext == oldContext) {
            ScopedTask scopedTask = new ScopedTask<>(continuation, newContext);
            result = DirectStarter.startDirect(scopedTask, scopedTask, function2);
        } else {
            ContinuationInterceptor.Key key = ContinuationInterceptor.Key.i;
            // A different interceptor means the block must be dispatched: it is created,
            // intercepted and resumed with Unit. If that throws, the task is completed with the
            // failure and the exception still propagates.
            if (!Intrinsics.areEqual(newContext.m(key), oldContext.m(key))) {
                CoroutineTask collectionEventSource = new CollectionEventSource<>(continuation, newContext);
                try {
                    Resumer.resume(ContinuationFactory.intercept(ContinuationFactory.create(collectionEventSource, collectionEventSource, function2)), Unit.INSTANCE);
                } catch (Throwable th) {
                    collectionEventSource.resumeWith(ResultKt.createFailure(th));
                    throw th;
                }
                // Decision handshake on the task: 0 means undecided, 1 means this caller already
                // suspended and 2 means a result is stored. Winning the CAS from 0 to 1 returns
                // COROUTINE_SUSPENDED. Seeing 2 reads the stored state and returns it or rethrows
                // its cause. Seeing 1 is an error.
                AtomicIntegerFieldUpdater decisionUpdater;
                do {
                    decisionUpdater = CollectionEventSource.decisionUpdater;
                    int decision = decisionUpdater.get(collectionEventSource);
                    if (decision != 0) {
                        if (decision != 2) {
                            throw new IllegalStateException("Already suspended");
                        }
                        result = StateValues.unbox(JobCore.STATE.get(collectionEventSource));
                        if (result instanceof ScopeOwner) {
                            throw sneakyThrow(((ScopeOwner) result).cause);
                        }
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        return result;
                    }
                } while (!decisionUpdater.compareAndSet(collectionEventSource, 0, 1));
                result = CoroutineSingletons.COROUTINE_SUSPENDED;
            } else {
                // Same interceptor but other elements changed, so the block runs undispatched on
                // this thread. The task's saved context is installed as thread context for the
                // start and restored in finally, even if the start throws.
                UndispatchedTask undispatchedTask = new UndispatchedTask<>(continuation, newContext);
                CoroutineContext savedContext = undispatchedTask.savedContext;
                Object threadState = ThreadContexts.enter(savedContext, null);
                try {
                    result = DirectStarter.startDirect(undispatchedTask, undispatchedTask, function2);
                } finally {
                    ThreadContexts.restore(savedContext, threadState);
                }
            }
        }
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    // Rethrows any throwable without declaring it
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The unchecked cast to E lets a checked exception escape. The RuntimeException return
        // type only lets callers write throw sneakyThrow(...) so the compiler sees the branch end.
        throw (E) thrown;
    }
}
