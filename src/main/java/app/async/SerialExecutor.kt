package app.async

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue

/**
 * A single-thread executor that remembers the tasks it has queued, so that [pause] can drop those
 * not yet started (a connect queued behind a disconnect never runs).
 */
class SerialExecutor(val executor: ExecutorService) {
    private val queued = LinkedBlockingQueue<Future<*>>()

    fun execute(task: Runnable): Future<*>? {
        val future = ExecutorUtils.submit(executor, task) ?: return null
        queued.removeIf { it.isDone }
        queued.add(future)
        return future
    }

    /** A task that answers a value, queued like [execute]. */
    fun <T> submit(task: Callable<T>): Future<T>? {
        val future = ExecutorUtils.submit(executor, task) ?: return null
        queued.removeIf { it.isDone }
        queued.add(future)
        return future
    }

    /** Cancels every queued task, interrupting a running one when [mayInterrupt]. */
    fun cancel(mayInterrupt: Boolean) {
        while (true) {
            val future = queued.poll() ?: break
            future.cancel(mayInterrupt)
        }
    }

    fun shutdown() = executor.shutdown()

    /** Cancels the queued tasks that have not started when [cancelQueued]; a running one goes on. */
    fun pause(cancelQueued: Boolean) {
        if (!cancelQueued) return
        while (true) {
            val future = queued.poll() ?: break
            future.cancel(false)
        }
    }

    fun shutdownNow(): List<Runnable> {
        queued.clear()
        return executor.shutdownNow()
    }

    companion object {
        @JvmStatic
        fun create(name: String): SerialExecutor = SerialExecutor(ThreadUtils.createSingleThreadExecutor(name))
    }
}
