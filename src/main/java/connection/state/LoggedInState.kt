/*
 * Represents a completed login and holds the LoginSuccessCommand that produced it. On creation it
 * saves that command's session to the session store and then starts the session. Socket failure,
 * socket close, background and network loss each record the disconnection in stats with a numeric
 * code and a label, then move to InternalDisconnectedState. Socket failure, socket close and
 * foreground pass a ReconnectBypass, so reconnecting starts once that state is dispatched.
 * Background, network loss and session errors pass none and wait for a later trigger.
 */
package connection.state

import exception.ApiException
import exception.PingPongTimeoutException
import app.logging2.Logger2
import app.push2.AuthUser as SessionHandle
import app.session.FailureReason
import app.session2.ConnectionContext
import app.session2.ConnectionOps
import app.session2.LogoutReason
import app.stats.ConnectionState.IdleState
import reconnect.ReconnectBypass
import socket.command.LoginCommand

/**
 * 正常にログインできた状態
 */
internal class LoggedInState(
    val command: LoginCommand.LoginSuccessCommand
) : ConnectionState {
    override fun stateName(): String = LoggedInState::class.java.simpleName

    override fun onSessionError(context: ConnectionContext, e: ApiException) {
        super.onSessionError(context, e)
        val stats = context.stats()
        // The stats are changed under their own lock, moving to IdleState(null) before the state
        // change. The error is kept only as the next state's cause.
        synchronized(stats) {
            Logger2.debug("onSessionError")
            stats.changeState(IdleState(null))
        }
        context.setState(
            InternalDisconnectedState(cause = e)
        )
    }

    override fun onSessionRefreshed(context: ConnectionContext) {
        super.onSessionRefreshed(context)
    }

    override fun onStateTimedOut(context: ConnectionContext) {
        super.onStateTimedOut(context)
    }

    override fun onStateDispatched(ops: ConnectionOps) {
        super.onStateDispatched(ops)
    }

    override fun onWebSocketFailed(
        context: ConnectionContext,
        reason: FailureReason,
        e: ApiException
    ) {
        super.onWebSocketFailed(context, reason, e)
        // Ping-pong timeouts and network loss share code 800120, and background and socket close
        // share 800200. The label tells them apart.
        if (e is PingPongTimeoutException) {
            context.stats().onDisconnected(800120, "ping_pong_timedout")
        } else {
            // The label uses the wrapped cause's message first, then the exception's own message,
            // then the fixed text socket_connection_failed.
            val message = e.cause?.message ?: (e.message ?: "socket_connection_failed")
            context.stats().onDisconnected(800210, message)
        }
        context.setState(InternalDisconnectedState(ReconnectBypass(true, true)))
    }

    override fun onCreate(ops: ConnectionOps) {
        super.onCreate(ops)
        // WebSocketとのコネクションが開いた場合は、セッションを開始する
        ops.also {
            // The session is saved before startSession runs.
            it.sessionStore.save(command.session)
            it.startSession()
        }
    }

    override fun disconnect(context: ConnectionContext, logoutReason: LogoutReason, handler: () -> Unit) {
        Logger2.info("[${LoggedInState::class.java.simpleName}] disconnect(reason: $logoutReason, handler: $handler)")
        // An explicit disconnect is recorded with code 0 before the state moves to LogoutState
        // with the caller's reason.
        context.stats().onDisconnected(0, "explicit_disconnect")
        context.setState(LogoutState(logoutReason))
        context.postAction(handler)
    }

    override fun onEnterBackground(context: ConnectionContext) {
        super.onEnterBackground(context)
        context.stats().onDisconnected(800200, "background")
        context.setState(InternalDisconnectedState())
    }

    override fun onWebSocketClosed(context: ConnectionContext, code: Int) {
        super.onWebSocketClosed(context, code)
        // The close code becomes the stats label; a close with code 1000, for example, is recorded
        // as (800200, "1000").
        context.stats().onDisconnected(800200, code.toString())
        context.setState(InternalDisconnectedState(ReconnectBypass(true, true)))
    }

    override fun onNetworkDisconnected(context: ConnectionContext) {
        super.onNetworkDisconnected(context)
        context.stats().onDisconnected(800120, "network_closed")
        context.setState(InternalDisconnectedState())
    }

    override fun onDestroy(ops: ConnectionOps) {
        super.onDestroy(ops)
    }

    override fun reconnect(context: ConnectionContext) {
        super.reconnect(context)
        // Restarts the session through the context and leaves the state unchanged.
        context.startSession()
    }

    override fun onWebSocketOpened(context: ConnectionContext, reason: FailureReason) {
        super.onWebSocketOpened(context, reason)
    }

    override fun onEnterForeground(context: ConnectionContext) {
        super.onEnterForeground(context)
        // Foreground passes ReconnectBypass(false, true), so the paused state goes straight on to
        // ReconnectingState(false, true).
        context.setState(InternalDisconnectedState(ReconnectBypass(false, true)))
    }

    override fun onLogiReceived(context: ConnectionContext, command: LoginCommand) {
        super.onLogiReceived(context, command)
    }

    override fun onNetworkConnected(context: ConnectionContext, available: Boolean) {
        super.onNetworkConnected(context, available)
    }

    override fun connect(context: ConnectionContext, handler: (SessionHandle?, ApiException?) -> Unit) {
        super.connect(context, handler)
        // The connection is already logged in, so the new handler is answered with the current
        // session and no error, with no new attempt and no state change.
        context.postAction {
            handler(context.session(), null)
        }
    }

    override fun toString() = "${LoggedInState::class.java.simpleName}(userId=${command.session.user.userId})"
}
