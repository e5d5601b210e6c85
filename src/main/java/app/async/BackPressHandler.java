package app.async;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The timeout lock that TimeoutLockRunnable times out: the latch its waiters wait on and the flag
 * it clears. Whoever makes it hands both in.
 */
public final class BackPressHandler {
    public final CountDownLatch latch;
    public final AtomicBoolean flag;

    public BackPressHandler(CountDownLatch countDownLatch, AtomicBoolean atomicBoolean) {
        this.latch = countDownLatch;
        this.flag = atomicBoolean;
    }
}
