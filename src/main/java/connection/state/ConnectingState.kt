/*
 * Drives one login attempt over a WebSocket: on creation it connects the socket to the configured
 * URL and arms a timeout, then waits for a login command, a socket failure or close, the timeout,
 * a lifecycle event or a disconnect. Every caller that asks to connect during the attempt is kept
 * in one handler list, and each result is passed to that whole list through
 * MessageDispatcher.dispatch. Reconnect, foreground and network-up events only set a
 * pending-reconnect flag, and only when the state was built with reconnecting allowed. That flag
 * later decides whether a reconnect is started, cancelled or carried into the next state. Each
 * failure goes through handleError, which may first give handlers a cached user and then picks
 * DisconnectedState, InternalDisconnectedState or LogoutState.
 */
package connection.state

import app.async.TimeUtils
import exception.ApiException
import exception.ClosedUnexpectedlyException
import compose.ErrorCodes
import exception.StateException
import exception.UnexpectedFailureException
import app.logging2.LogCategory
import app.logging2.Logger2
import dispatch.MessageDispatcher
import app.push2.AuthUser as SessionHandle
import app.session.FailureReason
import app.session2.ConnectionContext
import app.session2.ConnectionOps
import app.session2.LogoutReason
import reconnect.ReconnectBypass
import socket.command.LoginCommand

/**
 * WebSocketの接続をしているが、まだログインできていない状態
 *
 * @property allowReconnecting 一時停止→再開されるときに再接続を行うかのフラグ
 */
internal class ConnectingState(
    handler: (SessionHandle?, ApiException?) -> Unit,
    private val allowReconnecting: Boolean
) : ConnectionState {
    /**
     * Starts with the handler given at construction, and connect() appends more. A second caller
     * during the attempt therefore joins this login instead of starting another, and all callers
     * receive the same result.
     */
    private val handlers = ArrayList(listOf(handler))
    override fun stateName(): String = ConnectingState::class.java.simpleName
    /**
     * Set only by reconnect, onEnterForeground and onNetworkConnected, and only when
     * allowReconnecting is true. It is read on login success (reconnectNow), on disconnect
     * (cancelReconnect) and in handleError, where it decides whether the next
     * InternalDisconnectedState gets a ReconnectBypass.
     */
    private var shouldReconnect = false

    override fun onSessionError(context: ConnectionContext, e: ApiException) {
        super.onSessionError(context, e)
    }

    override fun onSessionRefreshed(context: ConnectionContext) {
        super.onSessionRefreshed(context)
    }

    override fun onStateTimedOut(context: ConnectionContext) {
        super.onStateTimedOut(context)
        // Fires after the delay armed in onCreate. The timeout becomes an ApiException with code
        // 800190 and takes the same path as a login failure, without staying disconnected.
        val error = ApiException("WebSocket Connection failure [TIMEOUT]", 800190)
        handleError(context, LogoutReason.LOGI_EXCEPTION, error, false)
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
        // Both failure kinds are reported as WEB_SOCKET_NOT_CONNECTED. The reason only selects the
        // exception class, and the original exception contributes just its message text.
        handleError(
            context = context,
            logoutReason = LogoutReason.WEB_SOCKET_NOT_CONNECTED,
            error = if (reason == FailureReason.FAILED_AFTER_FALLBACK_DNS) {
                UnexpectedFailureException("onWebSocketFailedUnexpectedly() called when in ConnectingState by '${e.message}'")
            } else {
                ClosedUnexpectedlyException("onWebSocketFailedUnexpectedly() called when in ConnectingState by '${e.message}'")
            },
            stayDisconnected = false
        )
    }

    override fun onCreate(ops: ConnectionOps) {
        super.onCreate(ops)

        try {
            val url = ops.config.url
            ops.also {
                it.socket.connect(url)
                it.openSocket()
            }
        } catch (e: ApiException) {
            // ops is passed as the context here. The early return keeps the timeout from being
            // armed for a socket that failed to open.
            handleError(ops, LogoutReason.LOGI_EXCEPTION, e, stayDisconnected = false)
            return
        }

        Logger2.log(LogCategory.CONNECTION, "connect timer start(delay: ${TimeUtils.format(ops.reconnectDelay())})")
        // Arms the timeout with the same reconnectDelay() value that was just logged, so
        // onStateTimedOut fires if no login command arrives within it.
        ops.scheduleTimeout(ops.reconnectDelay())
    }

    override fun disconnect(context: ConnectionContext, logoutReason: LogoutReason, handler: () -> Unit) {
        Logger2.info("[${ConnectingState::class.java.simpleName}] disconnect(reason: $logoutReason, handler: $handler)")
        // LogoutState with LogoutReason.NORMAL is set before the waiting handlers are told, so
        // each of them receives a null session and a StateException.
        context.setState(LogoutState(LogoutReason.NORMAL))
        // 呼び出し元にはコールバックを実行
        MessageDispatcher.dispatch(
            handlers,
            context,
            session = null,
            e = StateException("disconnect() called when in ConnectingState.")
        )
        // A reconnect is cancelled only if one was flagged during this attempt. The caller's
        // handler is posted last, after the state change and the notifications.
        if (shouldReconnect) {
            context.cancelReconnect()
        }
        context.postAction(handler)
    }

    override fun onEnterBackground(context: ConnectionContext) {
        super.onEnterBackground(context)
        context.stats().onEnterBackground()
        // stayDisconnected = true keeps handleError from attaching a ReconnectBypass. The
        // resulting InternalDisconnectedState therefore waits for foreground, reconnect or network
        // events instead of reconnecting at once.
        handleError(
            context,
            LogoutReason.NORMAL,
            StateException("Moved to background when in ConnectingState."),
            stayDisconnected = true
        )
    }

    override fun onWebSocketClosed(context: ConnectionContext, code: Int) {
        super.onWebSocketClosed(context, code)
        handleError(
            context,
            LogoutReason.WEB_SOCKET_NOT_CONNECTED,
            ClosedUnexpectedlyException("onWebSocketClosedUnexpectedly() called when in ConnectingState."),
            stayDisconnected = false
        )
    }

    override fun onNetworkDisconnected(context: ConnectionContext) {
        super.onNetworkDisconnected(context)
    }

    override fun onDestroy(ops: ConnectionOps) {
        super.onDestroy(ops)
        // Leaving this state clears the session held by ops.
        ops.resetSession()
    }

    override fun reconnect(context: ConnectionContext) {
        super.reconnect(context)
        if (allowReconnecting) {
            shouldReconnect = true
        }
    }

    override fun onWebSocketOpened(context: ConnectionContext, reason: FailureReason) {
        super.onWebSocketOpened(context, reason)
        // An opened socket is only recorded in stats; the state changes only when a login command
        // arrives.
        context.stats().onWebSocketOpened(reason)
    }

    override fun onEnterForeground(context: ConnectionContext) {
        super.onEnterForeground(context)
        if (allowReconnecting) {
            shouldReconnect = true
            // Unlike reconnect and onNetworkConnected, foreground also resumes the connection at
            // once.
            context.resumeConnection()
        }
    }

    override fun onLogiReceived(context: ConnectionContext, command: LoginCommand) {
        super.onLogiReceived(context, command)
        context.stats().onLogiReceived(command)
        when (command) {
            is LoginCommand.LoginSuccessCommand -> {
                // The state switches to LoggedInState before the handlers run. markLoggedIn and
                // any flagged reconnectNow follow the notification.
                context.setState(LoggedInState(command))
                MessageDispatcher.dispatch(
                    handlers,
                    context,
                    session = command.session.user,
                    e = null
                )
                context.markLoggedIn()
                if (shouldReconnect) {
                    context.reconnectNow()
                }
            }
            is LoginCommand.LoginFailureCommand -> {
                // A server-side login failure goes through the same path as a timeout, carrying
                // the command's own error.
                handleError(context, LogoutReason.LOGI_EXCEPTION, command.error, stayDisconnected = false)
            }
        }
    }

    override fun onNetworkConnected(context: ConnectionContext, available: Boolean) {
        super.onNetworkConnected(context, available)
        if (allowReconnecting) {
            shouldReconnect = true
        }
    }

    override fun connect(
        context: ConnectionContext,
        handler: (SessionHandle?, ApiException?) -> Unit
    ) {
        super.connect(context, handler)
        // No new socket is opened here; the extra handler waits for this attempt's result.
        handlers.add(handler)
    }

    /**
     * Chooses the next state for a failed attempt and notifies every handler. Example: on a
     * timeout with a session key, no usable cache and shouldReconnect true, the result is
     * InternalDisconnectedState(ReconnectBypass(false, true)). The same case from
     * onEnterBackground gives InternalDisconnectedState(null).
     */
    private fun handleError(context: ConnectionContext, logoutReason: LogoutReason, error: ApiException, stayDisconnected: Boolean) {
        val code = error.code
        Logger2.debug("logoutOrGetUserFromCache. logoutReason: $logoutReason, exception: $error, stayDisconnected: $stayDisconnected")
        context.stats().onConnectionFailed(error)
        val state: ConnectionState = when {
            // The cached-user fallback applies only when a cache exists and may be used, and the
            // code is neither non-retryable nor 400302.
            context.hasUserCache() && !ErrorCodes.isNonRetryable(code)
                    && code != 400302 && context.canUseUserCache() -> {

                // In this branch handlers get the cached session together with the error, both
                // non-null, and the user is still marked logged in.
                MessageDispatcher.dispatch(
                    handlers,
                    context,
                    session = context.session(),
                    e = error
                )
                context.markLoggedIn()
                Logger2.debug("logoutOrGetUserFromCache. fetched user from cache")
                // Here the bypass depends only on stayDisconnected, not on shouldReconnect.
                // EXTERNAL_DISCONNECT leads to DisconnectedState instead.
                context.setState(
                    if (logoutReason == LogoutReason.EXTERNAL_DISCONNECT) {
                        DisconnectedState
                    } else {
                        InternalDisconnectedState(
                            if (stayDisconnected) null else ReconnectBypass(false, true)
                        )
                    }
                )
                // The early return skips the final setState and the second dispatch of (null,
                // error) below.
                return
            }
            else -> {
                Logger2.debug("logoutOrGetUserFromCache. errorCode: $code, hasSessionKey: ${context.hasSessionKey()}, shouldCallReconnectEvent: $shouldReconnect")
                // No Session key or non-Retryable Error
                if (ErrorCodes.isNonRetryable(code)
                    || code == 400302
                ) {
                    // Non-retryable codes and 400302 end in LogoutState with the given reason,
                    // whether or not a session key exists.
                    LogoutState(logoutReason)
                } else if (context.hasSessionKey()) {
                    when (logoutReason) {
                        LogoutReason.EXTERNAL_DISCONNECT -> DisconnectedState
                        else -> {
                            // A bypass is built only when the caller did not ask to stay
                            // disconnected and a reconnect was flagged during this attempt.
                            // Otherwise the next state waits for an outside trigger.
                            val reconnectBypass = if (stayDisconnected) {
                                null
                            } else {
                                if (shouldReconnect) ReconnectBypass(false, true) else null
                            }
                            InternalDisconnectedState(reconnectBypass)
                        }
                    }
                } else {
                    /* no session key */
                    LogoutState(logoutReason)
                }
            }
        }

        // The state is set before the dispatch, so handlers receive a null session and the error
        // after the transition has happened.
        context.setState(state)
        MessageDispatcher.dispatch(handlers, context, null, error)
    }

    override fun toString(): String =
        "${ConnectingState::class.java.simpleName}(handlerSize=${handlers.size},allowReconnecting=$allowReconnecting)"
}
