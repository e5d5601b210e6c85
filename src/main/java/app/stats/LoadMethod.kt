/*
 * Load paths a cache event is measured on, sent lowercased as "measured_on".
 */
package app.stats

internal enum class LoadMethod {
    INITIAL_LOAD,
    LOAD_NEXT,
    LOAD_PREV,
    BACK_SYNC,
    CHANNEL_BACK_SYNC,
    CHANNEL_CHANGE_LOG_SYNC,
    GAP_CHECK,
}
