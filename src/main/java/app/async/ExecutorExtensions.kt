package app.async

import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

/** Whether the executor still takes work. */
fun ExecutorService.isAvailable(): Boolean = ExecutorUtils.isAvailable(this)

/** Submits [task]; throws RejectedExecutionException when the executor refuses it. */
fun ExecutorService.submitTask(task: Runnable): Future<*> = submit(task)
