package app.util

import java.util.concurrent.atomic.AtomicLong

/**
 * One bound of the time range a message collection has loaded (`BaseMessageCollection.lastTs` and
 * `euTs`): the gap fills move the older bound only older (`setOldest`) and the newer only newer
 * (`setLatest`).
 */
class TimestampHolder(initial: Long) {
    private val value = AtomicLong(initial)

    fun get(): Long = value.get()

    fun set(ts: Long) = value.set(ts)

    fun setOldest(ts: Long) {
        value.getAndUpdate { minOf(it, ts) }
    }

    fun setLatest(ts: Long) {
        value.getAndUpdate { maxOf(it, ts) }
    }
}
