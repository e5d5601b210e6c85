/*
 * Host, connection id, start time and attempt count for ConnectionStartedState.
 */
package app.stats

internal data class ConnectionStartedStatData(
    val hostUrl: String,
    val connectionId: String?,
    val connectionStartedAt: Long,
    val accumulatedTrial: Int
)
