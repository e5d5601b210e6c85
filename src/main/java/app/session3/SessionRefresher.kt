/*
 * Obtains a new session key on a background executor and reports how the attempt ended.
 * RefreshTask.call first checks whether the triggering code means revocation and whether a newer
 * refresh has already succeeded. Otherwise it loops up to three times. Each pass fetches a token
 * when needed, then calls refresh(), which tries the socket LOGI command when connected and falls
 * back to an HTTP request. The outcome is a SessionRefreshed, SessionRefreshError or
 * RevokedResult, which call then sends to the session's connection state manager or uses to
 * disconnect. authToken, the volatile session (cleared by destroy to signal logout) and
 * lastRefreshedTs are shared across tasks.
 */
package app.session3

import app.async.ApiResult
import app.async.ExecutorUtils
import app.async.JsonUtils
import async.RefreshExecutor
import async.TaskWaiter
import async.TimeoutPolicy
import async.WaitTimeoutException
import app.async.newNamedSingleThreadExecutor as createSingleThreadExecutor
import channeltype.ChannelType
import com.google.gson.JsonElement
import socket.command.LoginCommand
import socket.command.ReceiveCommand
import socket.command.TokenSessionCommand
import app.session2.LogoutReason
import app.session2.ReconnectTask
import app.session2.SessionRefreshErrorTask
import compose.ErrorCodes
import exception.ApiException
import exception.InvalidRequestException
import app.logging2.Logger2
import app.logging2.Logger2.debug
import app.logging2.Logger2.info
import app.logging2.Logger2.trace
import app.logging2.Logger2.warn
import net.zalvilix.ResponseCallback
import app.session3.SessionRefreshed as RefreshedResult
import app.session3.SessionRefreshError as ErrorResult
import app.network.ApiClient
import sessionkey.SessionKeyRequest
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

internal class SessionRefresher(
        private val context: ApiClient,
        private var authToken: String?,
        @Volatile private var session: Session2?
) {

    /**
     * Runs RefreshTask jobs on an executor whose threads are named with the prefix sr_stq; its
     * queuedJobs count is logged at the end of each call.
     */
    val executor = RefreshExecutor(createSingleThreadExecutor(threadNamePrefix = "sr_stq"))

    /** lastTimestamp when job is succeeded   */
    private val lastRefreshedTs: AtomicLong = AtomicLong(0)

    /**
     * Clears session before stopping the executor, so a task still running sees the refresher as
     * destroyed: refreshByApi throws 800502 and call skips every callback. A graceful stop waits
     * at most 100 ms, and a timeout or interrupt is only logged.
     */
    fun destroy(isForce: Boolean) {
        debug("destroy session refresher($isForce)")
        session = null
        val refreshExecutor = executor
        refreshExecutor.cancel(isForce)
        if (isForce) {
            ExecutorUtils.forceShutdown(refreshExecutor)
        } else {
            refreshExecutor.shutdown()
            try {
                if (!refreshExecutor.executorService.awaitTermination(100, TimeUnit.MILLISECONDS)) {
                    warn("Timeout elapsed before termination. timeout: 100 ms")
                }
            } catch (e: InterruptedException) {
                Logger2.error(e)
            }
        }
    }

    /**
     * Reports only whether an auth token is present, never the token itself.
     */
    override fun toString(): String {
        return "SessionRefresher(" +
                "hasAuthToken=${!authToken.isNullOrEmpty()}, " +
                "expiringSession=${false}, " +
                "lastRefreshedTs=$lastRefreshedTs" +
                ")"
    }

    /**
     * errorCode is the code that started the job and is rewritten as attempts progress; requestTs
     * is compared with lastRefreshedTs so that a job queued before the last success does no work.
     */
    inner class RefreshTask(private var errorCode: Int, val requestTs: Long) : Callable<RefreshResult> {

        @Throws(ApiException::class)
        fun refresh(): SessionKeyInfo? {
            val isConnected = context.requestQueue.isConnected
            debug("connected : $isConnected")

            val result: SessionKeyInfo?
            if (isConnected) {
                result = try {
                    refreshByLogi()
                } catch (e: ApiException) {
                    // 400302, 400309 and codes matched by ErrorCodes are passed up unchanged so
                    // that call can fetch a token, retry or revoke; any other LOGI failure falls
                    // back to the HTTP request.
                    if (e.errorCode == 400302 || e.errorCode == 400309 || ErrorCodes.matchesCode(e.errorCode)) {
                        throw e
                    }
                    debug("refreshed by LOGI exception : ${Logger2.stackTraceOf(e)}")
                    refreshByApi()
                }
            } else {
                result = refreshByApi()
            }

            return result
        }

        @Throws(ApiException::class)
        private fun refreshByApi(): SessionKeyInfo? {
            try {
                debug("refreshing by api")

                val sessionInfo = context.currentUser
                        ?: throw InvalidRequestException("currentUser is not set when trying to refresh the session.")
                // Read once into a local because destroy may clear the volatile field at any
                // moment; null means the user logged out.
                val session = session
                        ?: throw ApiException("Session refresher has been destroyed.(user logged out)", 800502)

                val requestBody = SessionKeyRequest(
                        appId = context.appId,
                        authToken = authToken,
                        userId = sessionInfo.userId,
                        channelTypes = session.keyManager?.sessionKeyInfo?.services ?: listOf()
                )
                return when (val output = context.requestQueue.sendRequest(requestBody, null).get()) {
                    is ApiResult.Success -> {
                        debug("refresh sessionKey by API succeeded")
                        Logger2.dev("refresh sessionKey by API succeeded : ${output.value}")
                        val json = (output.value as JsonElement).asJsonObject

                        // A missing key or services field makes the method return null instead of
                        // throwing, and services unknown to ChannelType.fromValue are dropped, so
                        // a reply listing only unknown services yields an empty list.
                        SessionKeyInfo(
                                sessionKey = JsonUtils.getStringOrNull(json, "key") ?: return null,
                                services = (JsonUtils.getJsonArray(json, "services") ?: return null)
                                        .mapNotNull { ct -> ChannelType.fromValue(ct.asString) }
                        )
                    }
                    is ApiResult.Failure -> {
                        debug("refresh sessionKey by API failed : $output")
                        throw output.exception
                    }
                }
            } catch (e: Exception) {
                // Any exception other than ApiException, such as one from get() or from JSON
                // access, is wrapped with code 800502 so that callers handle only ApiException.
                throw when (e) {
                    is ApiException -> e
                    else -> ApiException(e.message, 800502)
                }
            }
        }

        @Throws(ApiException::class)
        private fun refreshByLogi(): SessionKeyInfo? {

            val logiCommand = TokenSessionCommand(authToken.orEmpty())
            debug("logiCommand : $logiCommand")
            var logiResponse: ReceiveCommand? = null

            val waitWatch = TaskWaiter("sr-rskbl", TimeoutPolicy(30L))
            val executor = waitWatch.executor
            context.requestQueue.sendCommand(true, logiCommand, ResponseCallback { response ->
                logiResponse = (response as? ApiResult.Success)?.value
                waitWatch.wakeUp()
            })
            try {
                waitWatch.await()
            } catch (e: WaitTimeoutException) {
                throw ApiException("Timed out on receiving new session key.", 800502)
            } catch (e: InterruptedException) {
                throw ApiException("Interrupted on receiving new session key.", 800502)
            } finally {
                // Shuts down the waiter's executor whether the wait ended normally or with an
                // exception.
                executor.shutdown()
            }
            debug("logiResponse : $logiResponse")
            val loginCommand = logiResponse as? LoginCommand
            if (loginCommand != null) {
                return when (loginCommand) {
                    is LoginCommand.LoginSuccessCommand -> {
                        val sessionInfo = loginCommand.session
                        // A success command without a session key gives null, which call treats as
                        // a failed key update.
                        SessionKeyInfo(sessionInfo.sessionKey
                                ?: return null,
                                sessionInfo.services.toList())
                    }
                    is LoginCommand.LoginFailureCommand -> {
                        val error = loginCommand.error
                        debug("received error in LOGI response. $error")
                        throw error
                    }
                }
            }

            throw ApiException("Didn't receive any response on session key.", 800502)
        }

        @Throws(ApiException::class)
        private fun fetchToken(): String? {
            val name = "au-ft"
            val policy = TimeoutPolicy(60L)
            val timeoutSession = TaskWaiter(name, policy)
            val executor = timeoutSession.executor

            var isSuccess = false
            var response: String? = null

            debug("request for new token")
            if (session != null) {
                debug("fetchNewToken")
            }
            try {
                debug("waiting for new token")
                timeoutSession.await()
            } catch (e: WaitTimeoutException) {
                throw ApiException("Timeout on getting new token.", 800500)
            } catch (e: Exception) {
                throw ApiException("Interrupted on getting new token.", 800502)
            } finally {
                executor.shutdown()
            }

            debug("fetch token success : $isSuccess")
            // Logs whether a token arrived, masking its value.
            Logger2.dev("token : ${response?.let { "(hidden)" }}")

            if (!isSuccess) {
                throw ApiException("Failed to get access token.", 800500)
            }
            return response
        }

        /**
         * For example, a job with requestTs 1000, run after a success stored at 1500, returns
         * RefreshedResult(false) at once with no network call.
         */
        override fun call(): RefreshResult {
            debug("update job start")

            val result: RefreshResult = run {
                when {
                    // Codes matched by ErrorCodes skip all network work; 400300 and 400301 get
                    // specific messages, and every other matched code gets the generic revoked
                    // one.
                    ErrorCodes.matchesCode(errorCode) -> {
                        debug("Revoked error code. $errorCode")
                        val message = when (errorCode) {
                            400300 -> "User has been deactivated"
                            400301 -> "User is not found"
                            else -> "Session token has been revoked"
                        }
                        RevokedResult(ApiException(message, errorCode))
                    }
                    requestTs < lastRefreshedTs.get() -> {
                        debug("already refreshed.")
                        RefreshedResult(false)
                    }
                    else -> {
                        // Without an auth token the job is forced onto the key-refresh path
                        // (400309), whatever code started it.
                        if (authToken.isNullOrEmpty()) {
                            debug("guest login.")
                            errorCode = 400309
                        }

                        var hasUpdatedToken = false

                        // up to three attempts
                        var i = 0
                        // Trace starting from 400302: pass 1 fetches a token, switches to 400309
                        // and refresh() succeeds, so errorCode becomes 0, the loop breaks with i =
                        // 1 and the job returns RefreshedResult(true).
                        while (i < 3) {
                            i++
                            debug("retryCount : $i,  tokenExpired : ${errorCode == 400302}, keyExpired : ${errorCode == 400309}")
                            if (errorCode == 400302) {
                                hasUpdatedToken = true
                                // A fetchToken exception ends the job as ErrorResult, while a null
                                // token ends it as RevokedResult.
                                val newToken = try {
                                    fetchToken()
                                } catch (e: ApiException) {
                                    debug("fetch token exception: $e")
                                    return@run ErrorResult(e)
                                }
                                if (newToken == null) {
                                    info("App declined to refresh the session")
                                    return@run RevokedResult(ApiException("App declined to refresh the session", 800500))
                                }
                                // The new token is kept on the refresher for later jobs, and
                                // switching to 400309 makes this same pass refresh the key.
                                authToken = newToken
                                errorCode = 400309
                                info("token refresh done")
                            }
                            if (errorCode == 400309) {
                                try {
                                    val keyInfo = refresh()
                                    debug("refresh done: $keyInfo")
                                    val sessionRef = session
                                    // isUpdated is false when refresh returned null, the session
                                    // was destroyed meanwhile, or the key manager is absent or
                                    // rejects the key; each case ends the job without a retry.
                                    val isUpdated = keyInfo != null && sessionRef?.keyManager?.setSessionKey(keyInfo)
                                            ?: false
                                    if (!isUpdated) {
                                        val msg = "Session refreshed without exception, but failed to refresh with the new key. (Failed to get key or services are empty.)"
                                        debug(msg)
                                        return@run ErrorResult(ApiException(msg, 800502))
                                    }
                                    errorCode = 0

                                    // Set only on success; a later job whose requestTs is older
                                    // than this returns RefreshedResult(false).
                                    lastRefreshedTs.set(System.currentTimeMillis())
                                    info("refreshed on : ${lastRefreshedTs.get()}")

                                    break // while loop
                                } catch (e: ApiException) {
                                    warn("refresh exception: $e")
                                    // A 400302 or 400309 from the server is kept for the next
                                    // pass, except a 400302 just after a fresh token, which ends
                                    // the job at once. Codes matched by ErrorCodes revoke, and
                                    // other codes leave errorCode as it was, so the loop tries
                                    // again.
                                    when (e.errorCode) {
                                        400302,
                                        400309 -> {
                                            errorCode = e.errorCode
                                            if (hasUpdatedToken && errorCode == 400302) {
                                                val msg = "Invalid token passed on from SessionHandler.onSessionTokenRequired()."
                                                debug(msg)
                                                return@run ErrorResult(ApiException(msg, 800502))
                                            }
                                        }
                                        else -> {
                                            if (ErrorCodes.matchesCode(e.errorCode)) {
                                                debug("Invalid token passed on from SessionHandler.onSessionTokenRequired().")
                                                return@run RevokedResult(e)
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // All three passes ran and the last code is still a retryable one, so the
                        // job fails with 800502.
                        if (i >= 3 &&
                                (errorCode == 400309 ||
                                        errorCode == 400302)
                        ) {
                            val msg = "Max retry for updating session key has exceeded."
                            debug(msg)
                            return@run ErrorResult(ApiException(msg, 800502))
                        }

                        // true marks a real refresh, so the dispatch below schedules a reconnect;
                        // the "already refreshed" path passes false.
                        RefreshedResult(true)
                    }
                }
            }

            debug("refresh session result: $result, queued count: ${executor.queuedJobs.size}")
            // Once destroy has cleared the session, the result is returned without any callback.
            val currentSession = session
            if (currentSession != null) {
                debug("onUpdateSessionTaskFinished: $result")
                when (result) {
                    is RefreshedResult -> {
                        // Only a real refresh submits ReconnectTask. Each branch does nothing when
                        // the delegate or the connection state manager is null.
                        if (result.firstRefresh) {
                            val handler = currentSession.requestQueueDelegate
                            if (handler != null) {
                                debug("onSessionRefreshed()")
                                val connectionManager = handler.session.connectionStateManager
                                if (connectionManager != null) {
                                    ExecutorUtils.submit(connectionManager.executor, ReconnectTask(connectionManager))
                                }
                            }
                        }
                    }
                    is ErrorResult -> {
                        val handler = currentSession.requestQueueDelegate
                        if (handler != null) {
                            val e = result.error
                            debug("onSessionError(e: $e)")
                            val connectionManager = handler.session.connectionStateManager
                            if (connectionManager != null) {
                                trace("csm onSessionRefreshError: $e")
                                // The error is handled on the connection state manager's executor,
                                // not on this refresh thread.
                                ExecutorUtils.submit(connectionManager.executor, SessionRefreshErrorTask(connectionManager, e))
                            }
                        }
                    }
                    is RevokedResult -> {
                        val handler = currentSession.requestQueueDelegate
                        if (handler != null) {
                            val onClosed = { currentSession.onSessionClosed() }
                            debug("onSessionClosed()")
                            // Disconnects with SESSION_TOKEN_REVOKED and passes onSessionClosed as
                            // the callback.
                            handler.session.disconnect(LogoutReason.SESSION_TOKEN_REVOKED, onClosed)
                        }
                    }
                }
            }
            return result
        }
    }
}
