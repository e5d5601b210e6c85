/*
 * Stands before the first connection attempt. Every event is ignored, and unlike the disconnected
 * states, creation does not touch the socket. connect() is the only way forward: it creates a
 * ConnectingState with reconnecting disabled, so reconnect, foreground and network events during
 * that first attempt never set its pending-reconnect flag. disconnect() leaves the state unchanged
 * and only posts the caller's handler.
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
 * 初期化されたがまだコネクションを開始していない状態
 */
internal object InitializedState : ConnectionState {
    override fun stateName(): String = InitializedState::class.java.simpleName

    override fun onSessionError(context: ConnectionContext, e: ApiException) {
        super.onSessionError(context, e)
        // 何もしない
    }

    override fun onSessionRefreshed(context: ConnectionContext) {
        super.onSessionRefreshed(context)
        // 何もしない
    }

    override fun onStateTimedOut(context: ConnectionContext) {
        super.onStateTimedOut(context)
        // 何もしない
    }

    override fun onStateDispatched(ops: ConnectionOps) {
        super.onStateDispatched(ops)
        // 何もしない
    }

    override fun onWebSocketFailed(
        context: ConnectionContext,
        reason: FailureReason,
        e: ApiException
    ) {
        super.onWebSocketFailed(context, reason, e)
        // 何もしない
    }

    override fun onCreate(ops: ConnectionOps) {
        super.onCreate(ops)
        // 何もしない
    }

    override fun disconnect(context: ConnectionContext, logoutReason: LogoutReason, handler: () -> Unit) {
        Logger2.info("[${InitializedState::class.java.simpleName}] disconnect(handler: $handler)")
        // The state is left as it is and no stats are recorded. The caller's handler is still run
        // through postAction.
        context.postAction(handler)
    }

    override fun onEnterBackground(context: ConnectionContext) {
        super.onEnterBackground(context)
        // 何もしない
    }

    override fun onWebSocketClosed(context: ConnectionContext, code: Int) {
        super.onWebSocketClosed(context, code)
        // 何もしない
    }

    override fun onNetworkDisconnected(context: ConnectionContext) {
        super.onNetworkDisconnected(context)
        // 何もしない
    }

    override fun onDestroy(ops: ConnectionOps) {
        super.onDestroy(ops)
        // 何もしない
    }

    override fun reconnect(context: ConnectionContext) {
        // A reconnect request here flags nothing, so it has no effect on a later connect().
        super.reconnect(context)
        // 何もしない
    }

    override fun onWebSocketOpened(context: ConnectionContext, reason: FailureReason) {
        super.onWebSocketOpened(context, reason)
        // 何もしない
    }

    override fun onEnterForeground(context: ConnectionContext) {
        super.onEnterForeground(context)
        // 何もしない
    }

    override fun onLogiReceived(context: ConnectionContext, command: LoginCommand) {
        super.onLogiReceived(context, command)
        // 何もしない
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
        // Passes allowReconnecting = false, where DisconnectedState and InternalDisconnectedState
        // pass true. A first attempt started here therefore never calls reconnectNow or
        // cancelReconnect.
        context.setState(ConnectingState(handler, allowReconnecting = false))
    }

    /**
     * A fixed name that matches stateName().
     */
    override fun toString(): String = "InitializedState"
}
