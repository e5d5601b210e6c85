/*
 * Holds the connection at rest after an external disconnect. On creation it closes the socket, and
 * it ignores socket, network, lifecycle, timeout and login events, so nothing reconnects from here
 * on its own. Only two calls leave it: connect() starts a new ConnectingState that allows
 * reconnecting, and disconnect() moves to LogoutState with the caller's reason.
 * ConnectingState.handleError enters this state when the logout reason is EXTERNAL_DISCONNECT.
 */
package connection.state

import exception.ApiException
import app.logging2.Logger2
import app.push2.AuthUser as SessionHandle
import app.session.FailureReason
import app.session2.ConnectionContext
import app.session2.ConnectionOps
import app.session2.LogoutReason
import socket.command.LoginCommand

/**
 * A single shared instance with no fields, so entering it again carries no data over from earlier
 * attempts.
 */
internal object DisconnectedState : ConnectionState {
    override fun stateName(): String = DisconnectedState::class.java.simpleName

    override fun onSessionError(context: ConnectionContext, e: ApiException) {
        super.onSessionError(context, e)
    }

    override fun onSessionRefreshed(context: ConnectionContext) {
        super.onSessionRefreshed(context)
        // 何もしない
    }

    override fun onStateTimedOut(context: ConnectionContext) {
        super.onStateTimedOut(context)
        // イベントを無視するので何もしない
    }

    override fun onStateDispatched(ops: ConnectionOps) {
        super.onStateDispatched(ops)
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

    override fun onCreate(ops: ConnectionOps) {
        super.onCreate(ops)
        // Closes any socket left open by the state that failed before this one.
        ops.closeSocket()
    }

    override fun disconnect(context: ConnectionContext, logoutReason: LogoutReason, handler: () -> Unit) {
        Logger2.info("[${DisconnectedState::class.java.simpleName}] disconnect(reason: $logoutReason, handler: $handler)")
        // Keeps the caller's reason, unlike ConnectingState.disconnect. The handler is posted
        // after the state change.
        context.setState(LogoutState(logoutReason))
        context.postAction(handler)
    }

    override fun onEnterBackground(context: ConnectionContext) {
        super.onEnterBackground(context)
        // イベントを無視するので何もしない
    }

    override fun onWebSocketClosed(context: ConnectionContext, code: Int) {
        super.onWebSocketClosed(context, code)
        // イベントを無視するので何もしない
    }

    override fun onNetworkDisconnected(context: ConnectionContext) {
        super.onNetworkDisconnected(context)
        // イベントを無視するので何もしない
    }

    override fun onDestroy(ops: ConnectionOps) {
        super.onDestroy(ops)
        // イベントを無視するので何もしない
    }

    override fun reconnect(context: ConnectionContext) {
        super.reconnect(context)
        // イベントを無視するので何もしない
    }

    override fun onWebSocketOpened(context: ConnectionContext, reason: FailureReason) {
        super.onWebSocketOpened(context, reason)
        // イベントを無視するので何もしない
    }

    override fun onEnterForeground(context: ConnectionContext) {
        // Unlike InternalDisconnectedState, which moves to ReconnectingState on foreground, this
        // state stays put.
        super.onEnterForeground(context)
        // このイベントは無視する。
    }

    override fun onLogiReceived(context: ConnectionContext, command: LoginCommand) {
        super.onLogiReceived(context, command)
        // イベントを無視するので何もしない
    }

    override fun onNetworkConnected(context: ConnectionContext, available: Boolean) {
        super.onNetworkConnected(context, available)
        // 無視する
    }

    override fun connect(
        context: ConnectionContext,
        handler: (SessionHandle?, ApiException?) -> Unit
    ) {
        super.connect(context, handler)
        // allowReconnecting = true lets reconnect, foreground and network-up events during the new
        // attempt flag a reconnect.
        context.setState(ConnectingState(handler, allowReconnecting = true))
    }
}
