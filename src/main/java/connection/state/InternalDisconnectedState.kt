/*
 * Represents a paused connection. On creation it closes the socket and, when the request queue is
 * a ChatSession, sends a DisconnectedCommand through its event dispatcher. If a ReconnectBypass
 * was supplied, the state hands off to ReconnectingState as soon as it is dispatched, using the
 * bypass's two flags. Otherwise it waits for reconnect, foreground, an available network or
 * connect(). The cause is kept only for toString, and disconnect() moves to LogoutState with the
 * caller's reason.
 */
package connection.state

import exception.ApiException
import app.logging2.Logger2
import app.push2.AuthUser as SessionHandle
import app.session.ChatSession
import app.session.FailureReason
import commandtypes.DisconnectedCommand
import app.session2.ConnectionContext
import app.session2.ConnectionOps
import app.session2.LogoutReason
import reconnect.ReconnectBypass
import socket.command.LoginCommand

/**
 * 一時停止という擬似的状態のためのステート
 *
 * @property reconnectBypass この変数がnullでない場合WebSocketの接続を再開する
 */
internal class InternalDisconnectedState(
    private val reconnectBypass: ReconnectBypass? = null,
    private val cause: ApiException? = null
) : ConnectionState {
    override fun stateName(): String = InternalDisconnectedState::class.java.simpleName

    override fun onSessionError(context: ConnectionContext, e: ApiException) {
        super.onSessionError(context, e)
    }

    override fun onSessionRefreshed(context: ConnectionContext) {
        super.onSessionRefreshed(context)
        // A session refresh only updates stats and does not leave the paused state.
        context.stats().onSessionRefreshed()
    }

    override fun onStateTimedOut(context: ConnectionContext) {
        super.onStateTimedOut(context)
        // 何もしない
    }

    override fun onStateDispatched(ops: ConnectionOps) {
        super.onStateDispatched(ops)
        // Example: LoggedInState.onWebSocketClosed enters with ReconnectBypass(true, true), so
        // this becomes ReconnectingState(true, true). LoggedInState.onEnterBackground enters with
        // no bypass, so nothing happens here.
        reconnectBypass?.let {
            ops.setState(ReconnectingState(it.lazyCallNotAllowed, it.shouldCallReconnectEvent))
        }
    }

    override fun onWebSocketFailed(
        context: ConnectionContext,
        reason: FailureReason,
        e: ApiException
    ) {
        super.onWebSocketFailed(context, reason, e)
    }

    override fun onCreate(ops: ConnectionOps) {
        super.onCreate(ops)
        // The socket is closed before the DisconnectedCommand is sent. If the request queue is not
        // a ChatSession or has no event dispatcher, only the close happens.
        ops.closeSocket()
        // The SDK's own listeners (the connection manager's caching jobs and resender, the collections) hear it.
        (ops.context.requestQueue as? ChatSession)?.eventDispatcher?.dispatch2(DisconnectedCommand())
    }

    override fun disconnect(context: ConnectionContext, logoutReason: LogoutReason, handler: () -> Unit) {
        Logger2.info("[${InternalDisconnectedState::class.java.simpleName}] disconnect(reason: $logoutReason, handler: $handler)")
        context.setState(LogoutState(logoutReason))
        context.postAction(handler)
    }

    override fun onEnterBackground(context: ConnectionContext) {
        super.onEnterBackground(context)
    }

    override fun onWebSocketClosed(context: ConnectionContext, code: Int) {
        super.onWebSocketClosed(context, code)
    }

    override fun onNetworkDisconnected(context: ConnectionContext) {
        super.onNetworkDisconnected(context)
    }

    override fun onDestroy(ops: ConnectionOps) {
        super.onDestroy(ops)
    }

    override fun reconnect(context: ConnectionContext) {
        super.reconnect(context)
        // Pause and foreground both go to ReconnectingState(false, true), whatever
        // reconnectBypass holds.
        context.setState(ReconnectingState(false, true))
    }

    override fun onWebSocketOpened(context: ConnectionContext, reason: FailureReason) {
        super.onWebSocketOpened(context, reason)
        // 何もしない
    }

    override fun onEnterForeground(context: ConnectionContext) {
        super.onEnterForeground(context)
        context.setState(ReconnectingState(false, true))
    }

    override fun onLogiReceived(context: ConnectionContext, command: LoginCommand) {
        super.onLogiReceived(context, command)
    }

    override fun onNetworkConnected(context: ConnectionContext, available: Boolean) {
        super.onNetworkConnected(context, available)
        // Requires both an available network and context.canReconnect(). The named flags give
        // lazyCallNotAllowed = true, where foreground and reconnect() pass false.
        if (available && context.canReconnect()) {
            context.setState(ReconnectingState(lazyCallNotAllowed = true, callReconnectionStarted = true))
        }
    }

    override fun connect(
        context: ConnectionContext,
        handler: (SessionHandle?, ApiException?) -> Unit
    ) {
        super.connect(context, handler)
        // Unlike a reconnect, connect() starts a fresh login through ConnectingState with
        // reconnecting allowed.
        context.setState(ConnectingState(handler, allowReconnecting = true))
    }

    override fun toString(): String = "InternalDisconnectedState(reconnectBypass=$reconnectBypass, cause=$cause)"
}
