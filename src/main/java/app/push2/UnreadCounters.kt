package app.push2

import java.util.concurrent.ConcurrentHashMap

/**
 * Only entries is a concurrent map; the other counters are plain fields.
 */
class UnreadCounters {
    var successCount: Int = 0
    var attempts: Int = 0
    var count: Int = 0
    var lastUpdatedMillis: Long = 0L
    val entries: ConcurrentHashMap<String, Int> = ConcurrentHashMap()
}
