/*
 * Wraps task submission so that a null executor or a RejectedExecutionException becomes a false or
 * null answer rather than an exception. Most named variants (safeExecute, executeSerial,
 * submitSafely, safeSubmit, submitOrNull, isAvailable, isRunning) only forward to execute, submit
 * or isAlive. The Runnable and lambda submit forms wrap their task in a Callable and end in the
 * Callable submit, so all rejection handling sits in one place. The SerialExecutor overloads count
 * a task as taken when that executor answers a non-null future.
 */
package app.async

import app.logging2.Logger2
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit

/**
 * Runs the chat SDK's tasks on its executors. A task handed to an executor that is shut down is
 * dropped (logged), and the submit calls answer null for it.
 */
class ExecutorUtils(val mode: Int) {

    companion object {
        @JvmStatic
        fun execute(executor: ExecutorService?, task: Runnable): Boolean {
            // A null executor answers false without logging anything.
            if (executor == null) return false
            return try {
                executor.execute(task)
                true
            } catch (e: RejectedExecutionException) {
                // Only rejection is caught; any other exception from execute reaches the caller.
                Logger2.dev("Task rejected: $e")
                false
            }
        }

        /**
         * True only when SerialExecutor.execute got a future back, which also means the task was
         * added to that executor's queue of cancellable tasks.
         */
        @JvmStatic
        fun execute(executor: SerialExecutor, task: Runnable): Boolean = executor.execute(task) != null

        @JvmStatic
        fun execute(executor: SerialExecutor, task: Callable<*>): Boolean = executor.submit(task) != null

        @JvmStatic
        fun executeSerial(executor: SerialExecutor, task: Runnable): Boolean = execute(executor, task)

        @JvmStatic
        fun safeExecute(executor: ExecutorService?, task: Runnable): Boolean = execute(executor, task)

        @JvmStatic
        fun <T> submit(executor: ExecutorService?, task: Callable<T>): Future<T>? {
            if (executor == null) return null
            return try {
                executor.submit(task)
            } catch (e: RejectedExecutionException) {
                Logger2.dev("Task rejected: $e")
                null
            }
        }

        /**
         * The Callable answers Unit, so the Runnable path shares the null and rejection handling
         * of the Callable overload, and the future's value is Unit.
         */
        @JvmStatic
        fun submit(executor: ExecutorService?, task: Runnable): Future<*>? =
            submit(executor, Callable { task.run() })

        @JvmStatic
        fun <T> submit(executor: ExecutorService?, task: () -> T): Future<T>? = submit(executor, Callable(task))

        /** Runs [task] on a thread of its own named [name], which ends when the task has run. */
        @JvmStatic
        fun <T> submit(name: String, task: () -> T): Future<T> {
            val executor = newSingleThreadExecutor(name)
            try {
                return executor.submit(Callable(task))
            } finally {
                // shutdown only refuses new tasks, so the task already submitted still runs, and
                // the thread ends once it is done.
                executor.shutdown()
            }
        }

        /**
         * task::call adapts the Callable to the lambda overload, so it also gets its own named
         * thread.
         */
        @JvmStatic
        fun <T> submit(name: String, task: Callable<T>): Future<T> = submit(name, task::call)

        @JvmStatic
        fun <T> submitSafely(executor: ExecutorService?, task: Callable<T>): Future<T>? = submit(executor, task)

        @JvmStatic
        fun submitSafely(executor: ExecutorService?, task: Runnable): Future<*>? = submit(executor, task)

        @JvmStatic
        fun <T> safeSubmit(executor: ExecutorService?, task: Callable<T>): Future<T>? = submit(executor, task)

        @JvmStatic
        fun safeSubmit(executor: ExecutorService?, task: Runnable): Future<*>? = submit(executor, task)

        @JvmStatic
        fun <T> submitOrNull(executor: ExecutorService?, task: Callable<T>): Future<T>? = submit(executor, task)

        @JvmStatic
        fun submitOrNull(executor: ExecutorService?, task: Runnable): Future<*>? = submit(executor, task)

        /**
         * A shut-down executor that is still finishing queued work counts as not alive.
         */
        @JvmStatic
        fun isAlive(executor: ExecutorService?): Boolean = executor != null && !executor.isShutdown && !executor.isTerminated

        @JvmStatic
        fun isAvailable(executor: ExecutorService?): Boolean = isAlive(executor)

        @JvmStatic
        fun isRunning(executor: ExecutorService?): Boolean = isAlive(executor)

        @JvmStatic
        fun newSingleThreadExecutor(name: String): ExecutorService = ThreadUtils.createSingleThreadExecutor(name)

        /** Takes no new tasks, drops the queued ones and interrupts the running ones (a worker waiting for work ends). */
        @JvmStatic
        fun shutdown(executor: ExecutorService?) {
            // The list of dropped tasks that shutdownNow answers is discarded.
            executor?.shutdownNow()
        }

        /** Stops at once: queued tasks are dropped, running ones interrupted, waiting at most a second. */
        @JvmStatic
        fun forceShutdown(executor: ExecutorService?) {
            if (executor == null) return
            executor.shutdownNow()
            try {
                // Whether termination finished within the second is ignored; the method returns
                // either way.
                executor.awaitTermination(1, TimeUnit.SECONDS)
            } catch (e: InterruptedException) {
                // Catching InterruptedException clears the thread's interrupt flag, so it is set
                // again for the caller to see.
                Thread.currentThread().interrupt()
            }
        }
    }
}
