package connection.state

import exception.ApiException
import exception.PingPongTimeoutException
import app.logging2.Logger2
import app.push2.SessionHandle
import app.session.FailureReason
import app.session2.ConnectionContext
import app.session2.ConnectionOps
import app.session2.LogoutReason
import app.stats.StatsState
import reconnect.ReconnectBypass
import socket.command.LoginCommand

/**
 * 正常にログインできた状態
 */
internal class LoggedInState(
    val command: LoginCommand.LoginSuccessCommand
) : ConnectionState {
    override val name: String
        get() = LoggedInState::class.java.simpleName

    /**
     * Any session error after login drops to InternalDisconnectedState with no ReconnectBypass, so
     * no reconnect is scheduled from here; the error is kept as the cause.
     */
    override fun onSessionError(context: ConnectionContext, e: ApiException) {
        super.onSessionError(context, e)
        val stats = context.stats()
        // Stats are reset to Idle under the stats object's own lock, so other holders of that lock
        // see no half-changed state.
        synchronized(stats) {
            Logger2.debug("onSessionError")
            stats.changeState(StatsState.Idle(null))
        }
        context.setState(
            InternalDisconnectedState(cause = e)
        )
    }

    override fun onResume(context: ConnectionContext) {
        super.onResume(context)
    }

    override fun onTimeout(context: ConnectionContext) {
        super.onTimeout(context)
    }

    override fun onMessageReceived(ops: ConnectionOps) {
        super.onMessageReceived(ops)
    }

    override fun onWebSocketFailed(
        context: ConnectionContext,
        reason: FailureReason,
        e: ApiException
    ) {
        super.onWebSocketFailed(context, reason, e)
        // Ping-pong timeouts are recorded with their own code; any other failure records the
        // innermost message it can find, falling back to a fixed label when both messages are
        // null.
        if (e is PingPongTimeoutException) {
            context.stats().onDisconnected(800120, "ping_pong_timedout")
        } else {
            val message = e.cause?.message ?: (e.message ?: "socket_connection_failed")
            context.stats().onDisconnected(800210, message)
        }
        // Both flags are true, so unlike onBackground the socket failure leads on to a reconnect
        // attempt.
        context.setState(InternalDisconnectedState(ReconnectBypass(true, true)))
    }

    override fun onConnectionOpened(ops: ConnectionOps) {
        super.onConnectionOpened(ops)
        // WebSocketとのコネクションが開いた場合は、セッションを開始する
        ops.also {
            it.sessionStore.save(command.session)
            it.startSession()
        }
    }

    override fun disconnect(context: ConnectionContext, logoutReason: LogoutReason, handler: () -> Unit) {
        Logger2.info("[${LoggedInState::class.java.simpleName}] disconnect(reason: $logoutReason, handler: $handler)")
        // Code 0 marks a disconnect the caller asked for, apart from the 8xxxxx failure codes.
        context.stats().onDisconnected(0, "explicit_disconnect")
        context.setState(DisconnectingState(logoutReason))
        // The handler is posted only after the state has changed, so it runs once
        // DisconnectingState is current.
        context.postAction(handler)
    }

    override fun onBackground(context: ConnectionContext) {
        super.onBackground(context)
        context.stats().onDisconnected(800200, "background")
        // Going to background passes no ReconnectBypass, so nothing reconnects until a later event
        // such as onForeground.
        context.setState(InternalDisconnectedState())
    }

    override fun onWebSocketClosed(context: ConnectionContext, code: Int) {
        super.onWebSocketClosed(context, code)
        // The close code is logged as the message, so the stats keep which close code ended the
        // link.
        context.stats().onDisconnected(800200, code.toString())
        context.setState(InternalDisconnectedState(ReconnectBypass(true, true)))
    }

    override fun onNetworkClosed(context: ConnectionContext) {
        super.onNetworkClosed(context)
        context.stats().onDisconnected(800120, "network_closed")
        context.setState(InternalDisconnectedState())
    }

    override fun onSessionEnd(ops: ConnectionOps) {
        super.onSessionEnd(ops)
    }

    override fun onPause(context: ConnectionContext) {
        super.onPause(context)
        context.startSession()
    }

    override fun onHandshakeError(context: ConnectionContext, reason: FailureReason) {
        super.onHandshakeError(context, reason)
    }

    override fun onForeground(context: ConnectionContext) {
        super.onForeground(context)
        // The first flag is false here, unlike the true passed after socket failure or close.
        context.setState(InternalDisconnectedState(ReconnectBypass(false, true)))
    }

    override fun onCommand(context: ConnectionContext, command: LoginCommand) {
        super.onCommand(context, command)
    }

    override fun onNetworkChange(context: ConnectionContext, available: Boolean) {
        super.onNetworkChange(context, available)
    }

    override fun onConnect(context: ConnectionContext, handler: (SessionHandle?, ApiException?) -> Unit) {
        super.onConnect(context, handler)
        // A caller connecting while already logged in gets the current session at once, posted
        // rather than called in place.
        context.postAction {
            handler(context.session(), null)
        }
    }

    override fun toString() = "${LoggedInState::class.java.simpleName}(userId=${command.session.user.userId})"
}
