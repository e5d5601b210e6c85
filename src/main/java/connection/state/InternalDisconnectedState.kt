package connection.state

import exception.ApiException
import app.logging2.Logger2
import app.push2.SessionHandle
import app.session.FailureReason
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
    /**
     * Paused state. A non-null reconnectBypass is used up by the next message event, which moves
     * on to ReconnectPendingState; with null it waits for pause, foreground, network change or
     * connect.
     */
    override val name: String
        get() = InternalDisconnectedState::class.java.simpleName

    override fun onSessionError(context: ConnectionContext, e: ApiException) {
        super.onSessionError(context, e)
    }

    override fun onResume(context: ConnectionContext) {
        super.onResume(context)
        context.stats().onSessionRefreshed()
    }

    override fun onTimeout(context: ConnectionContext) {
        super.onTimeout(context)
        // 何もしない
    }

    override fun onMessageReceived(ops: ConnectionOps) {
        super.onMessageReceived(ops)
        // The flags from the ReconnectBypass are passed through to ReconnectPendingState
        // unchanged.
        reconnectBypass?.let {
            ops.setState(ReconnectPendingState(it.lazyCallNotAllowed, it.shouldCallReconnectEvent))
        }
    }

    override fun onWebSocketFailed(
        context: ConnectionContext,
        reason: FailureReason,
        e: ApiException
    ) {
        super.onWebSocketFailed(context, reason, e)
    }

    override fun onConnectionOpened(ops: ConnectionOps) {
        super.onConnectionOpened(ops)
        // A socket that opens while paused is closed rather than used.
        ops.closeSocket()
    }

    override fun disconnect(context: ConnectionContext, logoutReason: LogoutReason, handler: () -> Unit) {
        Logger2.info("[${InternalDisconnectedState::class.java.simpleName}] disconnect(reason: $logoutReason, handler: $handler)")
        context.setState(DisconnectingState(logoutReason))
        context.postAction(handler)
    }

    override fun onBackground(context: ConnectionContext) {
        super.onBackground(context)
    }

    override fun onWebSocketClosed(context: ConnectionContext, code: Int) {
        super.onWebSocketClosed(context, code)
    }

    override fun onNetworkClosed(context: ConnectionContext) {
        super.onNetworkClosed(context)
    }

    override fun onSessionEnd(ops: ConnectionOps) {
        super.onSessionEnd(ops)
    }

    override fun onPause(context: ConnectionContext) {
        super.onPause(context)
        // Pause and foreground both go to ReconnectPendingState(false, true), whatever
        // reconnectBypass holds.
        context.setState(ReconnectPendingState(false, true))
    }

    override fun onHandshakeError(context: ConnectionContext, reason: FailureReason) {
        super.onHandshakeError(context, reason)
        // 何もしない
    }

    override fun onForeground(context: ConnectionContext) {
        super.onForeground(context)
        context.setState(ReconnectPendingState(false, true))
    }

    override fun onCommand(context: ConnectionContext, command: LoginCommand) {
        super.onCommand(context, command)
    }

    override fun onNetworkChange(context: ConnectionContext, available: Boolean) {
        super.onNetworkChange(context, available)
        // Only a network that becomes available, and only when the context allows a reconnect; a
        // lost network does nothing here.
        if (available && context.canReconnect()) {
            context.setState(ReconnectPendingState(lazyCallNotAllowed = true, shouldCallReconnectEvent = true))
        }
    }

    override fun onConnect(
        context: ConnectionContext,
        handler: (SessionHandle?, ApiException?) -> Unit
    ) {
        super.onConnect(context, handler)
        context.setState(ConnectingState(handler, allowReconnecting = true))
    }

    override fun toString(): String = "InternalDisconnectedState(reconnectBypass=$reconnectBypass, cause=$cause)"
}
