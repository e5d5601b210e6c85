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
 * 初期化されたがまだコネクションを開始していない状態
 */
internal object InitializedState : ConnectionState {
    /**
     * Starting state. Every event is ignored until onConnect.
     */
    override val name: String
        get() = InitializedState::class.java.simpleName

    override fun onSessionError(context: ConnectionContext, e: ApiException) {
        super.onSessionError(context, e)
        // 何もしない
    }

    override fun onResume(context: ConnectionContext) {
        super.onResume(context)
        // 何もしない
    }

    override fun onTimeout(context: ConnectionContext) {
        super.onTimeout(context)
        // 何もしない
    }

    override fun onMessageReceived(ops: ConnectionOps) {
        super.onMessageReceived(ops)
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

    override fun onConnectionOpened(ops: ConnectionOps) {
        super.onConnectionOpened(ops)
        // 何もしない
    }

    /**
     * No state change: nothing is connected yet, so the handler is only posted and the reason is
     * not used.
     */
    override fun disconnect(context: ConnectionContext, logoutReason: LogoutReason, handler: () -> Unit) {
        Logger2.info("[${InitializedState::class.java.simpleName}] disconnect(handler: $handler)")
        context.postAction(handler)
    }

    override fun onBackground(context: ConnectionContext) {
        super.onBackground(context)
        // 何もしない
    }

    override fun onWebSocketClosed(context: ConnectionContext, code: Int) {
        super.onWebSocketClosed(context, code)
        // 何もしない
    }

    override fun onNetworkClosed(context: ConnectionContext) {
        super.onNetworkClosed(context)
        // 何もしない
    }

    override fun onSessionEnd(ops: ConnectionOps) {
        super.onSessionEnd(ops)
        // 何もしない
    }

    override fun onPause(context: ConnectionContext) {
        super.onPause(context)
        // 何もしない
    }

    override fun onHandshakeError(context: ConnectionContext, reason: FailureReason) {
        super.onHandshakeError(context, reason)
        // 何もしない
    }

    override fun onForeground(context: ConnectionContext) {
        super.onForeground(context)
        // 何もしない
    }

    override fun onCommand(context: ConnectionContext, command: LoginCommand) {
        super.onCommand(context, command)
        // 何もしない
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
        // The first connect passes allowReconnecting false, so lifecycle and network events during
        // it never set shouldReconnect.
        context.setState(ConnectingState(handler, allowReconnecting = false))
    }

    override fun toString(): String = "InitializedState"
}
