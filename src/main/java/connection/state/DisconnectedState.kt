package connection.state

import exception.ApiException
import app.logging2.Logger2
import app.push2.SessionHandle
import app.session.FailureReason
import app.session2.ConnectionContext
import app.session2.ConnectionOps
import app.session2.LogoutReason
import socket.command.LoginCommand

/**
 * Reached after an external disconnect. Socket and lifecycle events are ignored here; only
 * onConnect or disconnect leave this state.
 */
internal object DisconnectedState : ConnectionState {
    override val name: String
        get() = DisconnectedState::class.java.simpleName

    override fun onSessionError(context: ConnectionContext, e: ApiException) {
        super.onSessionError(context, e)
    }

    override fun onResume(context: ConnectionContext) {
        super.onResume(context)
        // 何もしない
    }

    override fun onTimeout(context: ConnectionContext) {
        super.onTimeout(context)
        // イベントを無視するので何もしない
    }

    override fun onMessageReceived(ops: ConnectionOps) {
        super.onMessageReceived(ops)
        // イベントを無視するので何もしない
    }

    override fun onWebSocketFailed(
        context: ConnectionContext,
        reason: FailureReason,
        e: ApiException
    ) {
        super.onWebSocketFailed(context, reason, e)
        // イベントを無視するので何もしない
    }

    override fun onConnectionOpened(ops: ConnectionOps) {
        super.onConnectionOpened(ops)
        // A socket that opens late is closed, because this state keeps no link.
        ops.closeSocket()
    }

    override fun disconnect(context: ConnectionContext, logoutReason: LogoutReason, handler: () -> Unit) {
        Logger2.info("[${DisconnectedState::class.java.simpleName}] disconnect(reason: $logoutReason, handler: $handler)")
        // Even from here an explicit disconnect goes through DisconnectingState with the given
        // reason.
        context.setState(DisconnectingState(logoutReason))
        context.postAction(handler)
    }

    override fun onBackground(context: ConnectionContext) {
        super.onBackground(context)
        // イベントを無視するので何もしない
    }

    override fun onWebSocketClosed(context: ConnectionContext, code: Int) {
        super.onWebSocketClosed(context, code)
        // イベントを無視するので何もしない
    }

    override fun onNetworkClosed(context: ConnectionContext) {
        super.onNetworkClosed(context)
        // イベントを無視するので何もしない
    }

    override fun onSessionEnd(ops: ConnectionOps) {
        super.onSessionEnd(ops)
        // イベントを無視するので何もしない
    }

    override fun onPause(context: ConnectionContext) {
        super.onPause(context)
        // イベントを無視するので何もしない
    }

    override fun onHandshakeError(context: ConnectionContext, reason: FailureReason) {
        super.onHandshakeError(context, reason)
        // イベントを無視するので何もしない
    }

    override fun onForeground(context: ConnectionContext) {
        super.onForeground(context)
        // このイベントは無視する。
    }

    override fun onCommand(context: ConnectionContext, command: LoginCommand) {
        super.onCommand(context, command)
        // イベントを無視するので何もしない
    }

    override fun onNetworkChange(context: ConnectionContext, available: Boolean) {
        super.onNetworkChange(context, available)
        // 無視する
    }

    override fun onConnect(
        context: ConnectionContext,
        handler: (SessionHandle?, ApiException?) -> Unit
    ) {
        super.onConnect(context, handler)
        // allowReconnecting is true, so pause, foreground and network events during this connect
        // can lead to a reconnect after login.
        context.setState(ConnectingState(handler, allowReconnecting = true))
    }
}
