package app.async

import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The timeout lock that TimeoutLockRunnable times out: the latch its waiters wait on and the flag
 * it clears. Whoever makes it hands both in.
 */
class BackPressHandler(@JvmField val latch: CountDownLatch, @JvmField val flag: AtomicBoolean) {
    /** Clears the flag, as a delivered answer does before it counts the latch down. */
    fun unlock() {
        flag.set(false)
    }
}
