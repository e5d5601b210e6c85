/*
 * Fires when a BackPressHandler's wait runs out. It logs the latch count, clears the handler's
 * flag, records whether the latch was still pending, and releases one count.
 */
package app.async;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import app.logging2.Logger2;

import kotlin.jvm.internal.Intrinsics;

public final class TimeoutLockRunnable implements Runnable {
    public final BackPressHandler owner;
    public final AtomicBoolean timedOut;

    public TimeoutLockRunnable(BackPressHandler backPressHandler, AtomicBoolean atomicBoolean) {
        this.owner = backPressHandler;
        this.timedOut = atomicBoolean;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BackPressHandler backPressHandler = this.owner;
        Intrinsics.checkNotNullParameter(backPressHandler, "this$0");
        AtomicBoolean atomicBoolean = this.timedOut;
        Intrinsics.checkNotNullParameter(atomicBoolean, "$isTimeout");
        CountDownLatch countDownLatch = backPressHandler.latch;
        Logger2.log("++ TimeoutLock::Timeout( count=" + countDownLatch.getCount() + ")");
        backPressHandler.flag.set(false);
        // Becomes true only if it was false and the count is still above zero. For example, a
        // count of 1 records a timeout, while a count of 0 leaves it false. countDown afterwards
        // releases a waiter and does nothing at zero.
        atomicBoolean.compareAndSet(false, countDownLatch.getCount() > 0);
        countDownLatch.countDown();
    }
}
