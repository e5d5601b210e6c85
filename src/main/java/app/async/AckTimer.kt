package app.async

import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A named timer of the chat SDK (ack timeouts, ping and pong, background disconnect, unmute).
 * After [initialDelay] ms it calls its callback once, or every [interval] ms when [repeat] is set,
 * until it is stopped. The callback is one of the nested kinds below; [tag] travels with it. A
 * one-off timer's tick is `CleanupRunnable` (kind 0), which reads the members
 * below.
 */
class AckTimer(
    private val name: String,
    private val initialDelay: Long,
    private val interval: Long,
    private val repeat: Boolean,
    callback: Any?,
    val tag: Any?,
) {
    /** What a tick runs: the listener, timeout listener or task handed in. */
    fun interface Callback {
        fun run()
    }

    @JvmField
    val callback: Callback? = when (callback) {
        is Listener -> Callback { callback.onRefresh() }
        is TimeoutListener -> Callback { callback.onTimeout() }
        is Runnable -> Callback { callback.run() }
        else -> null
    }

    /** The wait before the first tick. */
    @JvmField
    val timeoutMillis: Long = initialDelay

    /** Set from the start until a one-off tick has run. */
    @JvmField
    val running = AtomicBoolean(false)

    /** Set once the timer is stopped. */
    @JvmField
    val cancelled = AtomicBoolean(false)

    /** Told at each tick. */
    interface Listener {
        fun onRefresh()
    }

    /** Told when the time ran out. */
    interface TimeoutListener {
        fun onTimeout()
    }

    interface TimeoutCallback : TimeoutListener

    /** Run at each tick. */
    interface ScheduledTask : Runnable

    private var executor: ScheduledExecutorService? = null
    private var future: Future<*>? = null

    @Synchronized
    fun start() {
        if (future != null) return
        val executor = ScheduledThreadPoolExecutor(1, NamedThreadFactory(name)).also { this.executor = it }
        running.set(true)
        future = if (repeat) {
            executor.scheduleAtFixedRate({ callback?.run() }, initialDelay, interval, TimeUnit.MILLISECONDS)
        } else {
            executor.schedule(CleanupRunnable(this, 0), initialDelay, TimeUnit.MILLISECONDS)
        }
    }

    /** Stops the timer; a tick already running is interrupted when [mayInterrupt]. */
    @Synchronized
    fun stop(mayInterrupt: Boolean) {
        cancelled.set(true)
        future?.cancel(mayInterrupt)
        future = null
        release()
    }

    fun cancel(mayInterrupt: Boolean) = stop(mayInterrupt)

    val isRunning: Boolean
        @Synchronized get() = future?.isDone == false

    @Synchronized
    private fun release() {
        executor?.shutdown()
        executor = null
    }

    override fun toString(): String = "AckTimer(name=$name, initialDelay=$initialDelay, interval=$interval, repeat=$repeat)"
}
