/*
 * Data for ConnectionFailedState, which WsOpenedState.toFailed fills, stamping logiReceivedLatency
 * from the current time.
 */
package app.stats

import exception.ApiException

internal data class ConnectionFailedStatData(
    val hostUrl: String,
    val connectionId: String?,
    val connectionStartedAt: Long,
    val accumulatedTrial: Int,
    val webSocketOpenedLatency: Long,
    val logiReceivedLatency: Long?,
    val e: ApiException
)
