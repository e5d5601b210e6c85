/*
 * Tracks one websocket connection attempt as a state machine and records its stats. Calls move the
 * state from idle to started, then to socket opened, then to connected after login, and then to
 * disconnected. A failure while started or opened moves it to failed. initializeState turns a
 * failed or disconnected state back into idle and carries the host, connection id and trial count
 * forward. Every public method is synchronized on the manager, and each transition goes through
 * changeState, which hands the manager to the new state.
 */
package app.stats

import socket.command.LoginCommand
import socket.command.LoginCommand.LoginFailureCommand
import socket.command.LoginCommand.LoginSuccessCommand
import app.session.FailureReason
import exception.ApiException
import app.logging2.Logger2
import app.stats.ConnectionState.ConnectedState
import app.stats.ConnectionState.ConnectionFailedState
import app.stats.ConnectionState.ConnectionStartedState
import app.stats.ConnectionState.DisconnectedState
import app.stats.ConnectionState.IdleState
import app.stats.ConnectionState.WsOpenedState
import app.chat.send.TimeProvider
import java.util.UUID

internal class StatsManager(val statsCollectorManager: StatManager) {

    /**
     * Starts idle with no data, so the first started call makes a new connection id with trial
     * count 1.
     */
    var state: ConnectionState = ConnectionState.IdleState(null)

    /**
     * Records the given statistic to the stats collector manager.
     *
     * @param stat the statistic to be recorded
     */
    @Synchronized
    fun recordStat(stat: TypedStat) {
        statsCollectorManager.appendStat(stat)
    }

    @Synchronized
    fun changeState(newState: ConnectionState) {
        Logger2.log("changeState ${this.state::class.simpleName} -> ${newState::class.simpleName}")
        // The state is replaced before handle runs, so code in handle that reads state sees the
        // new one.
        state = newState
        newState.handle(this)
    }

    @Synchronized
    fun initializeState() {
        Logger2.log("initializeState")
        // A failed attempt keeps its connection id and bumps the trial count, e.g. from 2 to 3. A
        // disconnect starts a fresh id at trial 1. Any other state stays as it is.
        val newState: ConnectionState? = when (val oldState = state) {
            is ConnectionFailedState ->
                ConnectionState.IdleState(
                    oldState.data.run {
                        IdleStatData(
                            hostUrl,
                            connectionId,
                            accumulatedTrial + 1
                        )
                    }
                )
            is DisconnectedState ->
                ConnectionState.IdleState(
                    oldState.data.run {
                        IdleStatData(
                            hostUrl,
                            UUID.randomUUID().toString(),
                            accumulatedTrial = 1
                        )
                    }
                )
            else -> null
        }
        newState?.let { changeState(newState = it) }
    }

    @Synchronized
    fun onConnectionFailed(e: ApiException) {
        Logger2.log("onConnectionFailed(e: $e)")
        // Failing while started computes the latency as now minus the start time. States other
        // than started or opened ignore the failure.
        val newState = when (val oldState = state) {
            is ConnectionStartedState ->
                ConnectionFailedState(
                    ConnectionFailedStatData(
                        oldState.data.hostUrl,
                        oldState.data.connectionId,
                        oldState.data.connectionStartedAt,
                        oldState.data.accumulatedTrial,
                        TimeProvider.now() - oldState.data.connectionStartedAt,
                        null,
                        e
                    )
                )
            is WsOpenedState -> oldState.toFailed(e)
            else -> return
        }
        changeState(newState = newState)
    }

    @Synchronized
    fun onDisconnected(code: Int, reason: String) {
        Logger2.log("onDisconnected(code: $code, reason: $reason)")
        // Only a connected state becomes disconnected; it keeps the host and connection id and
        // adds the close code and reason.
        val newState = when (val oldState = state) {
            is ConnectedState ->
                DisconnectedState(
                    oldState.data.run {
                        DisconnectedStatData(
                            hostUrl,
                            connectionId,
                            code,
                            reason
                        )
                    }
                )
            else -> return
        }
        changeState(newState = newState)
    }

    @Synchronized
    fun onEnterBackground() {
        Logger2.log("onEnterBackground")
        // Resets even in the middle of a connection, which drops the connection id and the trial
        // count.
        changeState(newState = ConnectionState.IdleState(null))
    }

    @Synchronized
    fun onLogiReceived(logiEventCommand: LoginCommand) {
        Logger2.log("onLogiReceived")
        // Login latency is measured from the connection start, not from the socket opening:
        // started at 1000, opened at 1200 and login at 1500 give 200 and 500. A login failure
        // fails the attempt with the command's error. Outside the opened state the event is
        // dropped.
        val newState = when (val oldState = state) {
            is WsOpenedState ->
                when (logiEventCommand) {
                    is LoginSuccessCommand ->
                        ConnectedState(
                            oldState.data.run {
                                ConnectedStatData(
                                    this.hostUrl,
                                    connectionId,
                                    connectionStartedAt,
                                    this.accumulatedTrial,
                                    this.webSocketOpenedLatency,
                                    logiReceivedLatency = TimeProvider.now() - connectionStartedAt,
                                    dnsLookUpResult
                                )
                            }
                        )
                    is LoginFailureCommand ->
                        oldState.toFailed(logiEventCommand.error)
                }
            else -> return
        }
        changeState(newState = newState)
    }

    @Synchronized
    fun onSessionRefreshed() {
        Logger2.log("onSessionRefreshed")
        // Records a disconnected stat directly without touching the connection state.
        recordStat(
            WebSocketDisconnectedStat(
                errorCode = 400_309,
                errorDescription = "session_expired"
            )
        )
    }

    @Synchronized
    fun onWebSocketConnectionStarted(hostUrl: String) {
        Logger2.log("onWebSocketConnectionStarted")
        // From idle, reuses the id and trial count carried over by initializeState, or a new id
        // and 1 when there are none. From any other state it falls back to idle instead, so that
        // call begins no attempt.
        val newState =
            when (val oldState = state) {
                is IdleState ->
                    ConnectionStartedState(
                        oldState.data.run {
                            ConnectionStartedStatData(
                                hostUrl,
                                connectionId = this?.connectionId ?: UUID.randomUUID().toString(),
                                TimeProvider.now(),
                                accumulatedTrial = this?.accumulatedTrial ?: 1
                            )
                        }
                    )
                else -> IdleState(null)
            }
        changeState(newState = newState)
    }

    @Synchronized
    fun onWebSocketOpened(dnsLookUpResult: FailureReason?) {
        Logger2.log("onWebSocketOpened(dnsLookUpResult: $dnsLookUpResult)")
        // The opened latency is now minus the start time. An open outside the started state resets
        // to idle with no data.
        val newState = when (val oldState = state) {
            is ConnectionStartedState ->
                WsOpenedState(
                    oldState.data.run {
                        WsOpenedStatData(
                            hostUrl,
                            connectionId,
                            connectionStartedAt,
                            accumulatedTrial,
                            webSocketOpenedLatency = TimeProvider.now() - connectionStartedAt,
                            dnsLookUpResult
                        )
                    }
                )
            else -> IdleState(null)
        }
        changeState(newState = newState)
    }

}
