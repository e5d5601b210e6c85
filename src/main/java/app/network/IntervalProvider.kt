package app.network

import net.zalvilix.CommandDispatcher

/**
 * A setting read when it is needed, by kind: 1 is a command dispatcher's request dedup interval
 * in ms (its app info's, null when the app info names none).
 */
class IntervalProvider<T>(private val target: Any, private val kind: Int) {
    @Suppress("UNCHECKED_CAST")
    fun get(): T = when (kind) {
        1 -> (target as CommandDispatcher).context.appInfo?.apiDedupIntervalMillis
        else -> throw IllegalArgumentException("No setting of kind $kind")
    } as T
}
