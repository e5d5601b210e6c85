package async

import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

/**
 * The session refresher's executor: [executorService] runs the refresh tasks, and [queuedJobs]
 * keeps those not done yet, so that [cancel] can drop them.
 */
class RefreshExecutor(val executorService: ExecutorService) : ExecutorService by executorService {
    val queuedJobs = ConcurrentLinkedQueue<Future<*>>()

    override fun <T> submit(task: Callable<T>): Future<T> {
        queuedJobs.removeIf { it.isDone }
        return executorService.submit(task).also { queuedJobs.add(it) }
    }

    fun cancel(mayInterrupt: Boolean) {
        queuedJobs.forEach { it.cancel(mayInterrupt) }
        queuedJobs.clear()
    }
}
