package app.session2

import app.async.AckTimer
import app.command.ConnectingCommand
import app.command.LogiEventSessionCommand
import app.command.LogoutCommand
import app.commands.ReconnectCommand
import app.async.NamedThreadFactory
import app.channel.broadcast.ConnectionListener
import app.channel.broadcast.ConnectionEventForwarder
import app.channel.broadcast.ConnectionManager
import app.channel.broadcast.PongTimeoutHandler
import app.channel.broadcast.WebSocketClient
import app.network.ApiClient
import app.push2.AuthUser as SessionHandle
import app.session.ChatSession
import app.session.FailureReason
import app.stats.StatsManager
import common.Either
import connection.state.ConnectionState
import connection.state.InitializedState
import connection.state.LogoutState
import exception.ApiException
import reconnect.RetryPolicy
import socket.client.LoginSession
import socket.command.LoginCommand
import net.zalvilix.Pinger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/** Where the chat socket connects: the host the app set, else the app's default one. */
internal class ConnectionHosts(private val optionalHost: String?, private val wsHost: String) {
    val url: String get() = optionalHost ?: wsHost
}

/** The last login session, kept for the logins that follow with its key. */
internal class SessionStore {
    @Volatile
    var session: LoginSession? = null
        private set
    /** While paused (in the background) the session does not expire. */
    @Volatile
    var paused = false
        private set

    fun save(session: LoginSession) {
        this.session = session
        paused = false
    }

    /** The session to log in again with; only the user that logged in last has one. */
    fun restoreSession(userId: String) {
        if (session?.user?.userId != userId) throw ApiException("No session to restore for $userId.", 400309)
    }

    fun resetSession() { paused = false }

    fun pauseSession() { paused = true }

    fun clear() { session = null }
}

/**
 * The connection state machine's driver: keeps the current state, hands it each event (the
 * caller's connect and disconnect, the socket's open, LOGI, close and failure, timeouts) on one
 * thread, and does what the states ask of their ConnectionContext.
 */
internal class ConnectionOps(
    val context: ApiClient,
    val config: ConnectionHosts,
    private val webSocket: ConnectionManager,
    private val statsManager: StatsManager,
    private val userId0: String,
    private val accessToken: String?,
    private val policy: RetryPolicy = RetryPolicy(),
    private val connectTimeout: Long = 10_000L,
    private val commands: SessionApi? = null,
) : ConnectionContext, ConnectionListener {
    @JvmField
    val stateRef = AtomicReference<ConnectionState>(InitializedState)
    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory("csm-e"))
    override val connectionExecutor: ExecutorService get() = executor
    private val callbackExecutor: ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory("csm-cb"))
    private val timers = Executors.newSingleThreadScheduledExecutor(NamedThreadFactory("csm-t"))
    private var timeout: ScheduledFuture<*>? = null
    var backgroundDisconnectTimer: AckTimer? = null
    @Volatile
    private var pinger: Pinger? = null
    /** What hears the socket for this connection (itself), and the socket that tells it. */
    val healthChecker: ConnectionListener get() = this
    val eventPublisher: ConnectionManager get() = webSocket
    val connectionStatus: AtomicReference<ConnectionState> get() = stateRef
    override val sessionStore = SessionStore()
    @Volatile
    override var hasSession = false
        private set

    /** The url the next socket opens to (set by the connecting state). */
    inner class Socket {
        @Volatile
        var url: String? = null
        fun connect(url: String) { this.url = url }
    }
    val socket = Socket()

    val userId: String get() = sessionStore.session?.user?.userId ?: userId0
    /** The access token the next login without a session key uses, and the app's socket host. */
    var connectionConfig = ConnectionConfig(accessToken, "wss://ws-" + context.appId + ".sendbird.com")
    /** The logged-in session's id: its session key. */
    val sessionId: String? get() = sessionStore.session?.sessionKey

    init {
        webSocket.putByIdentity(this)
    }

    /** Logs the user in over the socket; [handler] gets the user or the error. */
    fun connect(connectId: String, handler: (SessionHandle?, ApiException?) -> Unit) {
        commands?.handleCommand(ConnectingCommand(userId0, accessToken))
        connectionExecutor.execute(ConnectTask(this, connectId, handler))
    }

    fun disconnect(reason: LogoutReason, completion: () -> Unit) {
        connectionExecutor.submit(LogoutTask(this, reason, completion))
    }


    fun currentState(): ConnectionState = stateRef.get()

    /** The chat went to the background: the session is kept from expiring meanwhile. */
    fun onChatInactive() = sessionStore.pauseSession()

    override fun setState(state: ConnectionState) {
        val old = stateRef.get()
        if (old == state) return
        old.onDestroy(this)
        stateRef.set(state)
        state.onCreate(this)
        // A logout's command, with its reason, goes to the session (its key cleared) and the SDK's own listeners (the cache cleared,
        // before the logout is answered).
        if (state is LogoutState) LogoutCommand(state.reason).also { hasSession = false; commands?.handleCommand(it); chatSession?.eventDispatcher?.dispatch2(it, true) }
        connectionExecutor.execute { if (stateRef.get() === state) state.onStateDispatched(this) }
    }

    override fun stats(): StatsManager = statsManager

    override fun postAction(action: () -> Unit) {
        callbackExecutor.execute(action)
    }

    override fun session(): SessionHandle? = sessionStore.session?.user
    override fun currentSession(): SessionHandle? = session()
    override fun sessionHandle(): SessionHandle =
        session() ?: throw ApiException("No logged-in user.", 400309)

    override fun markLoggedIn() { hasSession = true }
    override fun hasSessionKey(): Boolean = sessionStore.session?.sessionKey != null
    /** No local cache of users is kept here. */
    override fun hasUserCache(): Boolean = false
    override fun canUseUserCache(): Boolean = false
    override fun canReconnect(): Boolean = hasSessionKey()

    fun openSocket() {
        val url = socket.url ?: config.url
        // The key holder's key, which a refresh renews, else the last login's.
        val key = chatSession?.sessionKeyManager?.url ?: sessionStore.session?.sessionKey
        val params: Either<Pair<String, String>, String> =
            if (key != null && sessionStore.session?.user?.userId == userId0) Either.Timestamp(key)
            else Either.Token(userId0 to (connectionConfig.accessToken ?: ""))
        stats().onWebSocketConnectionStarted(url)
        webSocket.request(params, url)
    }

    /** Opens a socket again to the same host, logging in with the session key. */
    override fun reconnect() {
        socket.connect(config.url)
        openSocket()
    }

    override fun startSession() = startHeartbeat()

    /** Pings the socket at the login's interval (the pinger before stopped); a pong that does not come in time drops the socket. */
    override fun startHeartbeat() {
        sessionStore.resetSession()
        pinger?.stop()
        val login = sessionStore.session ?: return
        val client = webSocket as? WebSocketClient ?: return
        pinger = Pinger(context, login.pingInterval ?: return, login.pongTimeout ?: return,
            ConnectionEventForwarder(client), PongTimeoutHandler(client)).also { it.start() }
    }
    override fun resumeConnection() { sessionStore.resetSession() }
    override fun reconnectNow() {
        connectionExecutor.submit(ReconnectTask(this))
    }
    override fun cancelReconnect() = stopTimers()

    override fun closeSocket() {
        pinger?.stop()
        webSocket.disconnect()
    }

    fun scheduleTimeout(delay: Long) {
        timeout?.cancel(false)
        timeout = timers.schedule({ executor.execute(ActionTask(this, 0)) }, delay, TimeUnit.MILLISECONDS)
    }

    override fun stopTimers() {
        timeout?.cancel(false)
        timeout = null
    }

    fun resetSession() = stopTimers()

    override fun reconnectDelay(): Long = connectTimeout
    override fun reconnectConfig(): RetryPolicy = policy

    /** The session this connection serves: its dispatcher and its key holder. */
    private val chatSession get() = context.requestQueue as? ChatSession

    /**
     * A login that no retry can mend (its key or token expired, or revoked) goes to the key holder's
     * refresh, which reconnects, reports an error to the state or logs a revoked user out; with no
     * refresh to run, the state disconnects as for a revoked session, which logs the user out.
     */
    override fun failWith(e: ApiException) {
        if (chatSession?.sessionKeyManager?.sendRequest(e.code) == null) {
            executor.submit(LogoutTask(this, LogoutReason.SESSION_TOKEN_REVOKED) {})
        }
    }

    override fun clearPending() = stopTimers()

    fun notifyReconnectionStarted() {
        context.connectionBroadcaster.broadcast { onReconnectStarted(userId) }
    }

    override fun notifyReconnectionSucceeded() = context.connectionBroadcaster.broadcast { onReconnectSucceeded() }

    override fun onResponse(loginSession: String, reason: FailureReason) = connectionExecutor.execute(ReportTask(this, reason))

    override fun onMessage(command: String, body: String) {
        if (body.startsWith("PONG")) pinger?.stopPongTimer()
        if (!body.startsWith("LOGI")) return
        val login = LoginCommand.LoginCommandFactory.parse(context, body.substring(4))
        // A login tells the session first (its user, key and open queues), so the waiting callers
        // can send at once.
        if (login is LoginCommand.LoginSuccessCommand) {
            context.currentUser = login.session.user
            login.session.sessionKey?.let { context.sessionKey = it }
            context.changelogToken = login.session.loginTs
            context.appInfo = login.session.appInfo
            commands?.handleCommand(LogiEventSessionCommand(login))
            commands?.handleCommand(ReconnectCommand())
        }
        connectionExecutor.execute(CommandTask(this, login))
    }

    override fun command(command: String, isInBackground: Boolean, connectSession: FailureReason, reason: ApiException) =
        connectionExecutor.execute(ReportErrorTask(this, connectSession, reason))

    override fun onError(command: String, isInBackground: Boolean, reason: ApiException, sendMessageStatsKey: Int) =
        connectionExecutor.execute(StateTask(this, sendMessageStatsKey))
}
