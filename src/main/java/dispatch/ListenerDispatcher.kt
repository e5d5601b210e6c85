/*
 * Sends a Command to each registered listener on that listener's own single-thread executor, so
 * one listener handles commands in order without holding up the others. Adding and removing
 * listeners happen under the map's monitor, and dispatch2 works on a copy of the map taken under
 * that same monitor.
 */
package dispatch

import app.command.Command
import app.async.NamedThreadFactory
import app.async.isAvailable
import app.async.submitTask
import app.logging2.Logger2
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit

class ListenerDispatcher {

    private val listeners = ConcurrentHashMap<EventListener, ExecutorService>()

    fun addListener(eventListener: EventListener) {
        if (listeners.containsKey(eventListener)) return

        synchronized(listeners) {
            listeners[eventListener] = Executors.newSingleThreadExecutor(
                NamedThreadFactory("el-$eventListener")
            )
        }
    }

    fun removeListener(eventListener: EventListener) {
        synchronized(listeners) {
            listeners.remove(eventListener)?.let {
                // shutdown lets already queued tasks finish but refuses new ones.
                if(!it.isShutdown) it.shutdown()
            }
        }
    }

    fun dispatch2(command: Command, sequentially: Boolean = false) {
        val timeout = TimeUnit.SECONDS.toMillis(10)
        val listeners = synchronized(listeners) {
            listeners.toMap()
        }

        Logger2.log("dispatch(command: ${command.javaClass} listeners: ${listeners.keys.joinToString()}")

        // With sequentially true and three listeners the count starts at 3. With false it starts
        // at 0, and the await below returns at once.
        val latch = CountDownLatch(if (sequentially) listeners.size else 0)
        listeners.entries.forEach { entry ->
            val executor = entry.value
            if (executor.isAvailable()) {
                try {
                    executor.submitTask(DispatchTask(entry, command, latch))
                } catch (e: RejectedExecutionException) {
                    // A rejected or unavailable executor counts down here, so the caller does not
                    // wait on that listener.
                    latch.countDown()
                }
            }else{
                latch.countDown()
            }
        }

        try {
            // Returns when the count reaches zero or after 10000 ms, whichever comes first.
            latch.await(timeout, TimeUnit.MILLISECONDS)
        } catch (e: InterruptedException) {
           Logger2.error(e)
        }
    }
}
