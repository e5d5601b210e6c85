/*
 * Opened-socket data that WsOpenedState.toFailed copies into failure data, dropping
 * dnsLookUpResult.
 */
package app.stats

import app.session.FailureReason

internal data class WsOpenedStatData(
    val hostUrl: String,
    val connectionId: String?,
    val connectionStartedAt: Long,
    val accumulatedTrial: Int,
    val webSocketOpenedLatency: Long,
    val dnsLookUpResult: FailureReason?
)
