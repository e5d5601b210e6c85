/*
 * Drives automatic reconnection: each attempt restores the last login session and reopens the
 * socket after a delay that grows with the retry count, and the outcome picks the next state.
 * Callers that call connect meanwhile are queued in retryCallbacks and answered together through
 * MessageDispatcher on login success, on giving up, or on leaving for background or logout.
 * handleConnectionFailure is the shared failure path: it counts the attempt, closes the socket and
 * stops timers, then either schedules another attempt or moves to LogoutState or
 * InternalDisconnectedState. Events that reset retryCount make the next attempt run without delay.
 */
package connection.state

import app.async.TimeUtils
import app.logging2.LogCategory
import app.logging2.Logger2 as Logger
import app.push2.AuthUser as SessionHandle
import app.session.FailureReason
import app.session2.ConnectionContext
import app.session2.ConnectionOps
import app.session2.LogoutReason
import compose.ErrorCodes
import dispatch.MessageDispatcher
import exception.ApiCodeException
import exception.ApiException
import exception.ClosedUnexpectedlyException
import exception.StateException
import exception.UnexpectedFailureException
import java.util.Timer
import java.util.TimerTask
import socket.command.LoginCommand

internal class ReconnectingState(
    val lazyCallNotAllowed: Boolean,
    val callReconnectionStarted: Boolean
) : ConnectionState {
    override fun stateName(): String = this::class.java.simpleName

    /**
     * Failed attempts so far in this state; 0 makes the next scheduled attempt run at once, and
     * handleConnectionFailure compares it with the configured maximum.
     */
    private var retryCount = 0
    private val retryCallbacks = mutableListOf<(SessionHandle?, ApiException?) -> Unit>()

    /**
     * Holds at most one pending attempt, because scheduleReconnect cancels the previous Timer
     * before creating a new one; onDestroy cancels it when the state is left.
     */
    private var reconnectTimer: Timer? = null

    override fun onCreate(connection: ConnectionOps) {
        super.onCreate(connection)

        if (callReconnectionStarted) {
            // 재접속 시작 알림
            connection.notifyReconnectionStarted()
        }

        // 재접속 타이머 시작
        scheduleReconnect(connection)
        Logger.log(LogCategory.CONNECTION, "reconnect timer start(delay: ${TimeUtils.format(connection.reconnectDelay())})")
        // Alongside the first attempt, which runs immediately because retryCount is 0, a timeout
        // of reconnectDelay() is armed for the state as a whole.
        connection.scheduleTimeout(connection.reconnectDelay())
    }

    override fun onDestroy(connection: ConnectionOps) {
        super.onDestroy(connection)
        reconnectTimer?.cancel()
        connection.stopTimers()
    }

    override fun connect(connection: ConnectionContext, handler: (SessionHandle?, ApiException?) -> Unit) {
        super.connect(connection, handler)
        // WebSocketClient 생성 예약
        retryCallbacks.add(handler)
        // Resetting the count makes scheduleReconnect replace any pending delayed attempt with one
        // that runs immediately.
        retryCount = 0
        scheduleReconnect(connection)
    }

    override fun reconnect(connection: ConnectionContext) {
        super.reconnect(connection)
        // WebSocketClient 생성 예약
        retryCount = 0
        scheduleReconnect(connection)
    }

    override fun disconnect(
        connection: ConnectionContext,
        reason: LogoutReason,
        completion: () -> Unit
    ) {
        Logger.verbose("[${stateName()}] disconnect(reason: $reason, handler: $completion)")

        // WebSocketClient를 close
        connection.closeSocket()
        // Pending 취소
        connection.stopTimers()

        // 재접속 실패에서 발생한 에러라면 로그인 실패로 전달. (유저가 임의로 disconnect한 것이 아님)
        when (reason) {
            // A revoked token ends reconnection at once: RetryStopWithReason sends
            // handleConnectionFailure to LogoutState(SESSION_TOKEN_REVOKED), and queued callers
            // get the 400310 error with a null session.
            LogoutReason.SESSION_TOKEN_REVOKED -> {
                handleConnectionFailure(
                    connection,
                    ApiCodeException(400310, "Session had been revoked. ${"Revoked when trying to reconnect."}", null),
                    RetryStop.RetryStopWithReason(reason)
                )

            }
            // 사용자 의도에 의한 disconnect. 로그아웃 대기 상태로 전환
            else -> {
                connection.setState(LogoutState(reason))
                MessageDispatcher.dispatch(retryCallbacks, connection, null, StateException("disconnect() called when in ReconnectingState."))
            }
        }

        // completion is posted in both branches, after the state change and callback dispatch
        // above.
        connection.postAction(completion)
    }

    /**
     * Going to background abandons reconnection, so queued connect callers receive a
     * StateException instead of a result.
     */
    override fun onEnterBackground(connection: ConnectionContext) {
        super.onEnterBackground(connection)

        // 세션만료 타이머 멈춤
        connection.sessionStore.pauseSession()

        // 상태변경
        connection.setState(InternalDisconnectedState())

        // connect error dispatch
        MessageDispatcher.dispatch(retryCallbacks, connection, null, StateException("Moved to background when in ReconnectingState."))
    }

    override fun onSessionRefreshed(connection: ConnectionContext) {
        super.onSessionRefreshed(connection)

        // 세션 타이머 시작
        connection.sessionStore.resetSession()

        // A refreshed session restarts the retry sequence with an immediate attempt.
        retryCount = 0
        scheduleReconnect(connection)
    }

    /**
     * Any socket close here counts as a failed attempt and is retried while the limit allows.
     */
    override fun onWebSocketClosed(connection: ConnectionContext, code: Int) {
        super.onWebSocketClosed(connection, code)

        // 웹소켓 종료는 예상된 경우에만!
        handleConnectionFailure(
            connection,
            ClosedUnexpectedlyException("onWebSocketClosedUnexpectedly() called when in ReconnectingState."),
            null
        )
    }

    override fun onWebSocketFailed(connection: ConnectionContext, reason: FailureReason, e: ApiException) {
        super.onWebSocketFailed(connection, reason, e)

        // Only FAILED_AFTER_FALLBACK_DNS is reported as an unexpected failure; every other reason
        // is treated like an unexpected close, and both take the normal retry path.
        val e1 = if (reason == FailureReason.FAILED_AFTER_FALLBACK_DNS)
            UnexpectedFailureException("onWebSocketFailedUnexpectedly() called when in ReconnectingState.")
        else
            ClosedUnexpectedlyException("onWebSocketFailedUnexpectedly() called when in ReconnectingState.")
        handleConnectionFailure(
            connection,
            e1,
            null
        )
    }

    override fun onWebSocketOpened(connection: ConnectionContext, reason: FailureReason) {
        super.onWebSocketOpened(connection, reason)
        connection.stats().onWebSocketOpened(reason)
    }

    override fun onLogiReceived(connection: ConnectionContext, command: LoginCommand) {
        super.onLogiReceived(connection, command)
        connection.stats().onLogiReceived(command)

        when (command) {
            // 로그인 성공
            is LoginCommand.LoginSuccessCommand -> {
                // 로그인 상태 변경
                connection.setState(LoggedInState(command))

                // 하트비트 시작
                connection.startHeartbeat()

                // Queued connect callers receive the logged-in user with no error once the
                // heartbeat has started.
                MessageDispatcher.dispatch(retryCallbacks, connection, command.session.user, null)
                connection.notifyReconnectionSucceeded()
            }

            // 로그인 실패
            is LoginCommand.LoginFailureCommand -> {
                val code = command.error.code
                // These codes end reconnection: the socket and timers are stopped and the
                // connection fails with no further attempt, while any other login error goes
                // through handleConnectionFailure and may be retried.
                if (code == 400302 || code == 400309 || ErrorCodes.matchesCode(code)) {
                    // 웹소켓 종료
                    connection.closeSocket()
                    // 세션 타이머 종료
                    connection.stopTimers()
                    connection.failWith(command.error)
                }
                else {
                    handleConnectionFailure(connection, command.error, null)
                }
            }
        }
    }

    override fun onNetworkConnected(connection: ConnectionContext, isActive: Boolean) {
        super.onNetworkConnected(connection, isActive)

        // Regaining the network retries immediately rather than waiting out the current backoff.
        retryCount = 0
        scheduleReconnect(connection)
    }

    override fun onStateTimedOut(connection: ConnectionContext) {
        super.onStateTimedOut(connection)

        val e = ApiException("WebSocket Connection failure [TIMEOUT]", 800190)
        // A state timeout is an ordinary failed attempt, so it is retried while retries remain.
        handleConnectionFailure(
            connection,
            e,
            null
        )
    }

    override fun onSessionError(connection: ConnectionContext, e: ApiException) {
        super.onSessionError(connection, e)

        // PlainRetryStop ends retrying on a session error, leading to InternalDisconnectedState
        // with this error as cause.
        handleConnectionFailure(connection, e, RetryStop.PlainRetryStop)
    }

    /**
     * Picks the session sent with the error: the current one when a session exists, the code is
     * neither 400302 nor matched by ErrorCodes, and skipSession is false; otherwise null. The
     * logout route passes skipSession true, so callers get a null session there.
     */
    private fun dispatchFailure(connection: ConnectionContext, e: ApiException, skipSession: Boolean) {
        if (connection.hasSession && !ErrorCodes.matchesCode(e.code) && e.code != 400302 && !skipSession) {
            MessageDispatcher.dispatch(retryCallbacks, connection, connection.currentSession(), e)
        }
        else {
            MessageDispatcher.dispatch(retryCallbacks, connection, null, e)
        }
    }

    private fun handleConnectionFailure(connection: ConnectionContext, e: ApiException, stopRetry: RetryStop?) {
        Logger.debug("onConnectionFailed(stopRetry: $stopRetry")

        // 실패 사유 기록
        connection.stats().onConnectionFailed(e)

        // 웹 소켓 클로즈
        connection.closeSocket()

        // 세션 타이머 종료
        connection.stopTimers()

        // 최대 재접속 횟수 전이고 재시도 중단 요청이 없으면 다시 예약
        val retryLimit = connection.reconnectConfig().maxRetries.let { if (it == -1) Int.MAX_VALUE else it }
        // retryCount is incremented even when stopRetry is set. With maxRetries 3, failures one
        // and two are retried and the third stops; -1 means no limit, while 0 or 1 stops on the
        // first failure.
        if (++retryCount < retryLimit && stopRetry == null) {
            dispatchFailure(connection, e, false)
            // 새 요청 예약
            scheduleReconnect(connection)
        }
        else {
            // 상태 이동
            val logoutRoute = stopRetry is RetryStop.RetryStopWithReason
            // Either route clears pending work and then notifies queued callers.
            connection.setState(
                if (logoutRoute) LogoutState(stopRetry.reason)
                else InternalDisconnectedState(cause = e)
            )

            connection.clearPending()

            // 재접속 실패 알림
            dispatchFailure(connection, e, logoutRoute)
        }
    }

    private fun scheduleReconnect(connection: ConnectionContext) {
        val config = connection.reconnectConfig()
        // With retryCount 0 the delay is 0 unless baseDelay is negative. Otherwise it is
        // min(maxDelay, baseDelay + retryCount * stepDelay) seconds, turned into ms for Timer. For
        // example, with baseDelay 2, stepDelay 3 and maxDelay 10, retryCount 2 gives 8000 ms and
        // retryCount 4 gives 10000 ms.
        val delay = (if (retryCount == 0) 0f else config.maxDelay).coerceAtMost(config.baseDelay + retryCount * config.stepDelay) * 1000

        Logger.debug("tryReconnect delay: $delay")
        reconnectTimer?.cancel()
        // java.util.Timer fires on its own background thread; the attempt and any failure
        // handling are queued on the connection's executor so they run with the other events.
        reconnectTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    connection.connectionExecutor.execute {
                        try {
                            Logger.debug("scheduled tryReconnect after $delay ms")
                            // 마지막 로그인 세션을 복구
                            val userId = connection.sessionHandle().userId
                            connection.sessionStore.restoreSession(userId)
                            // NetworkClient 생성(WebSocket 연결)
                            connection.reconnect()
                        } catch (e: ApiException) {
                            // An ApiException while restoring the session or opening the socket
                            // stops retrying and leads to InternalDisconnectedState.
                            handleConnectionFailure(connection, e, RetryStop.PlainRetryStop)
                        }
                    }
                }
            }, delay.toLong())
        }
    }

    override fun toString(): String {
        return "${this::class.java.simpleName}(lazyCallNotAllowed=${lazyCallNotAllowed},callReconnectionStated=${callReconnectionStarted})"
    }

    /**
     * Says why retrying ended early: PlainRetryStop leads to InternalDisconnectedState, and
     * RetryStopWithReason leads to LogoutState with its reason, which defaults to
     * RECONNECTION_FAILED.
     */
    sealed class RetryStop {
        object PlainRetryStop : RetryStop()
        class RetryStopWithReason(val reason: LogoutReason = LogoutReason.RECONNECTION_FAILED) : RetryStop()
    }
}
