/*
 * Follows connection commands to keep one user's session key and one refresher. A
 * ConnectingInfoCommand must come first: it restores the handler from stored preferences and
 * creates the refresher. Until then, SessionServicesCommand changes nothing, sendRequest returns
 * null and services is empty. Later key updates go through the handler, which may refuse them.
 * Expiry submits refresh tasks to the refresher's executor. Logout drops both objects and wipes
 * the preferences. url and isConnected read the current key under this object's lock.
 */
package app.session3

import app.async.ExecutorUtils
import app.command.ConnectingInfoCommand
import app.command.InternalDisconnectedCommand
import app.command.LogoutCommand
import app.command.ReconnectingCommand
import app.command.SessionServicesCommand
import app.command.ShutdownCommand
import app.command.Command
import app.command.CommandListener
import app.logging2.Logger2 as Logger
import app.network.ApiClient
import app.network.RequestClient
import app.session.SessionCipher as SessionCryptor
import app.session2.LogoutReason
import java.util.concurrent.Future
import socket.command.ExpiredCommand

internal class Session2(private val context: ApiClient): RequestClient, CommandListener {
    /**
     * Null until a ConnectingInfoCommand restores it, and null again after clearSession.
     */
    private var session: SessionHandler? = null
    private var cryptor: SessionCryptor? = null
    /**
     * Created together with session on connect. sendRequest returns null while it is null.
     */
    private var refresher: SessionRefresher? = null
    /** The chat session whose request queue this key holder serves. */
    var requestQueueDelegate: app.session.SessionRef? = null
    /** The services the current session key opens. */
    val services: List<channeltype.ChannelType> get() = session?.sessionKeyInfo?.services ?: emptyList()
    /** The current user's key holder, which the refresher updates. */
    val keyManager: SessionHandler? get() = session
    /** The session ended (a revoked token logged the user out): the refresher stops. */
    fun onSessionClosed() = clearSession(false)

    /**
     * Lazy, so the preferences wrapper is built on the first connect or logout and reused after
     * that.
     */
    private val sessionKeyPrefsLazy = lazy { SessionKeyPrefs(context.context) }

    /**
     * Locks this object, as url and the connect branch do, so readers never see session and
     * refresher half cleared. The flag is passed straight to the refresher's destroy.
     */
    @Synchronized
    private fun clearSession(interruptRefresher: Boolean) {
        Logger.debug("clearSession(interruptRefresher=$interruptRefresher)")
        session = null
        refresher?.destroy(interruptRefresher)
        refresher = null
    }

    /**
     * The session key serves as the url, read under the lock so that a connect's clearing and restoring show as one step.
     * isConnected is true only while a non-empty key is held.
     */
    override val url: String? get() = synchronized(this) { session?.sessionKeyInfo?.sessionKey }
    override val isConnected: Boolean get() = !url.isNullOrEmpty()

    /**
     * Returns null before any connect and after the session is cleared, because no refresher
     * exists then.
     */
    override fun sendRequest(code: Int): Future<RefreshResult>? {
        Logger.debug("refreshSession: $code, session null: ${session == null}.")
        // Copied into a local, so a clearSession running at the same time cannot null it between
        // this check and the submit.
        val refresher = this.refresher ?: return null
        // The timestamp is taken before the lock, so it records when the request came in, not when
        // the lock was won.
        val requestTs = System.currentTimeMillis()
        // Locks the refresher object, so submissions to its executor happen one at a time.
        return synchronized(refresher) {
            Logger.debug("submitRefreshTask. code: $code, requestTs: $requestTs")
            ExecutorUtils.submit(refresher.executor, refresher.RefreshTask(code, requestTs))
        }
    }

    override fun onCommand(command: Command) {
        Logger.debug("onCommand(command: $command)")
        // Reconnecting, internal-disconnect and shutdown commands change nothing here. An expiry
        // submits a refresh with its reason as the code and does not wait on the returned Future.
        when(command) {
            is SessionServicesCommand -> {
                Logger.debug("AuthenticationCommand ${command.javaClass}")
                Logger.debug("_____ connected session=${session != null}")
                // A command without a key is ignored. The handler may still refuse the key if its
                // services weigh less than the held ones.
                val sessionKeyInfo = command.sessionKey ?: return
                session?.setSessionKey(
                    SessionKeyInfo(
                        sessionKey = sessionKeyInfo,
                        services = command.services ?: emptyList()
                    )
                )
            }
            is ConnectingInfoCommand -> {
                synchronized(this@Session2) {
                    Logger.debug("createNewSession: ${command.userId}")
                    // The old refresher is interrupted and replaced. The new handler starts with
                    // whatever key was stored for this user id.
                    clearSession(true)
                    session = SessionHandler.SessionFactory.restore(command.userId, sessionKeyPrefsLazy.value)
                    refresher = SessionRefresher(context, authToken = command.authToken, this@Session2)
                }
            }
            is LogoutCommand -> {
                val reason = command.reason
                Logger.debug(">> SessionManagerImpl::logoutSession($reason)")
                // Example: reason SESSION_TOKEN_REVOKED gives clearSession(false). Every other
                // reason gives clearSession(true).
                clearSession(reason != LogoutReason.SESSION_TOKEN_REVOKED)
                // Wipes the seed and both key entries, so the next restore for any user starts
                // with no key.
                sessionKeyPrefsLazy.value.preferences.edit().clear().apply()
            }
            is ReconnectingCommand,
            is InternalDisconnectedCommand,
            is ShutdownCommand -> Unit
            is ExpiredCommand -> sendRequest(command.reason)
        }
    }
}
