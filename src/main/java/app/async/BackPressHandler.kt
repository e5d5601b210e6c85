package app.async

import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The timeout lock that TimeoutLockRunnable times out: the latch its waiters wait on and the flag
 * it clears. Whoever makes it hands both in.
 */
class BackPressHandler(@JvmField val latch: CountDownLatch, @JvmField val flag: AtomicBoolean)
