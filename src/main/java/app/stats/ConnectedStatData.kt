/*
 * Snapshot of a connected attempt that ConnectedState turns into a successful
 * WebSocketConnectionStat.
 */
package app.stats

import app.session.FailureReason

internal data class ConnectedStatData(
    val hostUrl: String,
    val connectionId: String?,
    val connectionStartedAt: Long,
    val accumulatedTrial: Int,
    val webSocketOpenedLatency: Long,
    val logiReceivedLatency: Long,
    val dnsLookUpResult: FailureReason?
)
