package app.util

/**
 * A map whose entries each remember the time they were set at, so that an update older than an
 * entry does not overwrite it (a channel's metadata arriving out of order).
 */
class TimestampedMap<K, V> {
    private val entries = LinkedHashMap<K, Pair<V, Long>>()

    /** The current values, as a copy. */
    @Synchronized
    fun snapshot(): Map<K, V> = entries.mapValues { it.value.first }

    /** The newest time any entry was set at, 0 when there are none. */
    @Synchronized
    fun maxTimestamp(): Long = entries.values.maxOfOrNull { it.second } ?: 0L

    /** Drops every entry and holds [values], all set at [ts]. */
    @Synchronized
    fun replaceAll(values: Map<K, V>, ts: Long) {
        entries.clear()
        values.forEach { (key, value) -> entries[key] = value to ts }
    }

    /** Sets each of [values] whose entry is older than [ts]; returns the entries that changed. */
    @Synchronized
    fun putCheckDelta(values: Map<K, V>, ts: Long): Map<K, V> {
        val changed = LinkedHashMap<K, V>()
        values.forEach { (key, value) ->
            val current = entries[key]
            if (current == null || current.second < ts) {
                entries[key] = value to ts
                if (current?.first != value) changed[key] = value
            }
        }
        return changed
    }

    override fun toString(): String = snapshot().toString()
}
