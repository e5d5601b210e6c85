package app.async

import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * A named timer of the chat SDK (ack timeouts, ping and pong, background disconnect, unmute).
 * After [initialDelay] ms it calls its callback once, or every [interval] ms when [repeat] is set,
 * until it is stopped. The callback is one of the nested kinds below; [tag] travels with it.
 */
class AckTimer(
    private val name: String,
    private val initialDelay: Long,
    private val interval: Long,
    private val repeat: Boolean,
    private val callback: Any?,
    val tag: Any?,
) {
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
        val tick = Runnable { tick() }
        future = if (repeat) {
            executor.scheduleAtFixedRate(tick, initialDelay, interval, TimeUnit.MILLISECONDS)
        } else {
            executor.schedule(tick, initialDelay, TimeUnit.MILLISECONDS)
        }
    }

    private fun tick() {
        when (callback) {
            is Listener -> callback.onRefresh()
            is TimeoutListener -> callback.onTimeout()
            is Runnable -> callback.run()
        }
        if (!repeat) release()
    }

    /** Stops the timer; a tick already running is interrupted when [mayInterrupt]. */
    @Synchronized
    fun stop(mayInterrupt: Boolean) {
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
