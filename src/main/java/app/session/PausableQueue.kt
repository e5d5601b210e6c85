package app.session

import app.network.ApiClient
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * A gate of the chat session: while [live] its work goes out; while held, a lazy sender waits for
 * it to open again (at most [LAZY_WAIT_MS]) and any other sender is turned away.
 */
internal class PausableQueue(private val context: ApiClient) {
    private val lock = ReentrantLock()
    private val opened = lock.newCondition()
    private var generation = 0

    @JvmField
    @Volatile
    var live = false

    /** Set by a blocking request: the queue is held until it is resumed. */
    @Volatile
    var blocked = false
        private set

    fun resume(live: Boolean) = lock.withLock {
        this.live = live
        if (live) {
            blocked = false
            opened.signalAll()
        }
    }

    fun setBlocked(blocked: Boolean) = lock.withLock {
        this.blocked = blocked
        if (blocked) live = false else resume(true)
    }

    /** A lazy sender waits here for the queue to open; it returns at once when it is live. */
    fun activate(lazy: Boolean) = lock.withLock {
        if (!lazy || live) return@withLock
        val waitingFor = generation
        var left = TimeUnit.MILLISECONDS.toNanos(LAZY_WAIT_MS)
        while (!live && generation == waitingFor && left > 0) left = opened.awaitNanos(left)
    }

    /** Lets the waiting senders go without opening the queue. */
    fun clear() = lock.withLock {
        generation++
        opened.signalAll()
    }

    companion object {
        const val LAZY_WAIT_MS = 10_000L
    }
}
