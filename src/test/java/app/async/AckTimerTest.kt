package app.async

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * The chat's one-off timers (an ack's timeout, the network callback's retry, the background
 * disconnect) tick through CleanupRunnable: the task runs once after the delay,
 * then the timer stops.
 */
class AckTimerTest {

    @Test
    fun aOneOffTimerRunsItsTaskOnceThenStops() {
        val runs = AtomicInteger()
        val ran = CountDownLatch(1)
        val timer = AckTimer("test", 20, 20, false, Runnable { runs.incrementAndGet(); ran.countDown() }, null)

        timer.start()

        assertTrue(ran.await(30, TimeUnit.SECONDS))
        val deadline = System.currentTimeMillis() + 30_000
        while (timer.running.get() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertFalse(timer.running.get())
        assertFalse(timer.isRunning)
        Thread.sleep(200)
        assertEquals(1, runs.get())
    }
}
