/*
 * Models each step of a WebSocket connection attempt as a state whose handle call logs the state
 * name and, for outcomes, records a stat with the StatsManager it is given. Idle, started and
 * opened states only log, and the opened state builds the failed state through toFailed. Connected
 * and failed outcomes are recorded only when a start time and an open latency exist. Failed and
 * disconnected states then call initializeState, while the connected state leaves the manager's
 * state unchanged.
 */
package app.stats

import app.chat.send.TimeProvider
import app.session.FailureReason
import exception.ApiException
import app.logging2.Logger2

internal interface ConnectionState {
    val name: String
    /**
     * Runs the effects of entering this state on the given manager: recording any stat and, for
     * failure and disconnect, the reset.
     */
    fun handle(statsManager: StatsManager)

    object StateLogger {
        fun log(state: ConnectionState, statsManager: StatsManager) {
            Logger2.log("${state.name} onStateChanged()")
        }
    }

    class IdleState(val data: IdleStatData? = null) : ConnectionState {
        /**
         * Simple class name, written as the prefix of the state's log line.
         */
        override val name: String = IdleState::class.java.simpleName

        override fun handle(statsManager: StatsManager) {
            StateLogger.log(this, statsManager)
        }
    }

    data class ConnectionStartedState(val data: ConnectionStartedStatData) : ConnectionState {
        override val name: String = ConnectionStartedState::class.java.simpleName

        override fun handle(statsManager: StatsManager) {
            StateLogger.log(this, statsManager)
        }
    }

    data class WsOpenedState(val data: WsOpenedStatData) : ConnectionState {
        override val name: String = WsOpenedState::class.java.simpleName

        override fun handle(statsManager: StatsManager) {
            StateLogger.log(this, statsManager)
        }

        /**
         * Stamps the failure at the current time, so a start of 1000 and a now of 1450 give a
         * logiReceivedLatency of 450.
         */
        fun toFailed(e: ApiException): ConnectionFailedState {
            val now = TimeProvider.now()
            return ConnectionFailedState(
                ConnectionFailedStatData(
                    hostUrl = data.hostUrl,
                    connectionId = data.connectionId,
                    connectionStartedAt = data.connectionStartedAt,
                    accumulatedTrial = data.accumulatedTrial,
                    webSocketOpenedLatency = data.webSocketOpenedLatency,
                    logiReceivedLatency = now - data.connectionStartedAt,
                    e = e
                )
            )
        }
    }

    data class ConnectionFailedState(val data: ConnectionFailedStatData) : ConnectionState {
        override val name: String = ConnectionFailedState::class.java.simpleName

        override fun handle(statsManager: StatsManager) {
            StateLogger.log(this, statsManager)
            var stat: WebSocketConnectionStat? = null
            val webSocketOpenedLatency = data.webSocketOpenedLatency
            // With a start time or open latency of zero or less, no stat is recorded, though the
            // reset below still runs.
            if (data.connectionStartedAt > 0 && webSocketOpenedLatency > 0) {
                stat = WebSocketConnectionStat(
                    connectionId = data.connectionId,
                    hostUrl = data.hostUrl,
                    success = false,
                    webSocketOpenedLatency = webSocketOpenedLatency,
                    accumulatedTrial = data.accumulatedTrial,
                    logiReceivedLatency = data.logiReceivedLatency,
                    errorCode = data.e.code,
                    errorDescription = data.e.message
                )
            }

            stat?.let { statsManager.recordStat(it) }
            // Runs whether or not a stat was recorded, returning the manager to its initial state.
            statsManager.initializeState()
        }
    }

    data class ConnectedState(val data: ConnectedStatData) : ConnectionState {
        override val name: String = ConnectedState::class.java.simpleName

        override fun handle(statsManager: StatsManager) {
            StateLogger.log(this, statsManager)
            var stat: WebSocketConnectionStat? = null
            // Same guard as the failed state, but no initializeState call follows.
            if (data.connectionStartedAt > 0 && data.webSocketOpenedLatency > 0) {
                // A fallback DNS success is still reported with a dedicated code and description
                stat = WebSocketConnectionStat(
                    connectionId = data.connectionId,
                    hostUrl = data.hostUrl,
                    success = true,
                    webSocketOpenedLatency = data.webSocketOpenedLatency,
                    accumulatedTrial = data.accumulatedTrial,
                    logiReceivedLatency = data.logiReceivedLatency,
                    errorCode = if (data.dnsLookUpResult == FailureReason.SUCCEEDED_WITH_FALLBACK_DNS) 800210 else null,
                    errorDescription = if (data.dnsLookUpResult == FailureReason.SUCCEEDED_WITH_FALLBACK_DNS) "WebSocket connection succeeded with fallback DNS" else null
                )
            }

            stat?.let { statsManager.recordStat(it) }
        }
    }

    data class DisconnectedState(val data: DisconnectedStatData) : ConnectionState {
        override val name: String = DisconnectedState::class.java.simpleName

        override fun handle(statsManager: StatsManager) {
            StateLogger.log(this, statsManager)
            // Every disconnect is recorded without a start-time guard, and only the error code and
            // reason reach the stat, not the host or connection id.
            data.let {
                val stat: WebSocketDisconnectedStat = WebSocketDisconnectedStat(errorCode = it.errorCode, errorDescription = it.reason)
                statsManager.recordStat(stat)
            }
            statsManager.initializeState()
        }
    }
}
