package async

import app.async.BackPressHandler
import app.async.TimeoutLockRunnable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Lets one thread wait for an answer that another thread delivers with [wakeUp]; after the
 * policy's time the wait ends with [WaitTimeoutException]. The timer runs on [executor], which the
 * waiter's owner shuts down.
 */
class TaskWaiter(name: String, private val policy: TimeoutPolicy) {
    private val lock = BackPressHandler(CountDownLatch(1), AtomicBoolean(false))
    val executor: ScheduledExecutorService = java.util.concurrent.Executors.newSingleThreadScheduledExecutor { task ->
        Thread(task, name).apply { isDaemon = true }
    }

    fun wakeUp() {
        lock.flag.set(false)
        lock.latch.countDown()
    }

    @Throws(WaitTimeoutException::class, InterruptedException::class)
    fun await() {
        val timedOut = AtomicBoolean(false)
        lock.flag.set(true)
        executor.schedule(TimeoutLockRunnable(lock, timedOut), policy.seconds, TimeUnit.SECONDS)
        lock.latch.await()
        if (timedOut.get()) throw WaitTimeoutException("Timed out after ${policy.seconds} s.")
    }
}
