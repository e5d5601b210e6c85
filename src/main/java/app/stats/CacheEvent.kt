/*
 * Cache outcomes, sent as the lowercased name under "event" by LocalCacheEventStat.
 */
package app.stats

internal enum class CacheEvent {
    CACHE_MISS,
    CACHE_HIT,
    CACHE_FETCH,
}
