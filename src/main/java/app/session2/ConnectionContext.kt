package app.session2

import app.push2.AuthUser as SessionHandle
import app.stats.StatsManager
import exception.ApiException
import reconnect.RetryPolicy
import connection.state.ConnectionState
import java.util.concurrent.ExecutorService

/**
 * What a connection state may ask of the connection it runs in (ConnectionOps): move to another
 * state, the socket, the timers, the login session and the stats.
 */
internal interface ConnectionContext {
    /** True once a login succeeded and until the user logs out. */
    val hasSession: Boolean
    val sessionStore: SessionStore

    fun setState(state: ConnectionState)
    fun stats(): StatsManager
    /** Runs [action] on the callback thread, after what the state does now. */
    fun postAction(action: () -> Unit)
    /** The thread that every state event runs on. */
    val connectionExecutor: ExecutorService

    /** The logged-in user, or null. */
    fun session(): SessionHandle?
    fun currentSession(): SessionHandle?
    fun sessionHandle(): SessionHandle
    fun markLoggedIn()
    fun hasSessionKey(): Boolean
    fun hasUserCache(): Boolean
    fun canUseUserCache(): Boolean
    fun canReconnect(): Boolean

    fun startSession()
    fun startHeartbeat()
    fun resumeConnection()
    /** Opens the socket again, logging in with the last session key. */
    fun reconnect()
    fun reconnectNow()
    fun cancelReconnect()
    fun closeSocket()
    fun stopTimers()
    fun reconnectDelay(): Long
    fun reconnectConfig(): RetryPolicy
    fun failWith(e: ApiException)
    fun clearPending()
    /** Tells the connection's handlers that a reconnect logged in again. */
    fun notifyReconnectionSucceeded()
}
