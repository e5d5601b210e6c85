/*
 * Cache strategy choices; CACHE_AND_REPLACE_BY_API is the only one defined.
 */
package app.collection

internal enum class CacheStrategyType {
    CACHE_AND_REPLACE_BY_API
}
