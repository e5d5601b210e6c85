/*
 * Reports the cache size as whatever ReactionState.getValue() currently returns.
 */
package app.core2

object CacheHolder {
    fun getCacheSize(): Int {
        return ReactionState.getValue()
    }
}
