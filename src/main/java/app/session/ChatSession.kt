/*
 * Runs a chat client's session: it owns the socket command dispatcher, the session key holder, the
 * request and command queues and the executors, and builds a connection state manager
 * (ConnectionOps) for each login. Calls that change the connection (pause, resume, reconnect,
 * background disconnect, logout) are handed as tasks to that manager's own connection executor,
 * while connects are run one by one on connectExecutor. REST calls go through sendApiRequest on a
 * five-thread pool, refreshing the session key and retrying when the server rejects it; socket
 * commands go one at a time through commandExecutor. CommandHandler reacts to session commands by
 * resuming or pausing the queues and, on a full logout, calls handleLogout to drop the manager and
 * the user.
 */
package app.session

import app.async.AckTimer
import app.async.ApiResult
import app.async.ExecutorUtils
import app.async.NamedThreadFactory
import app.async.SerialExecutor
import app.async.ThreadUtils
import app.blocking.BlockingRequest
import app.commands.LogoutAllCommand
import compose.ErrorCodes
import exception.ApiException
import exception.InvalidRequestException
import exception.LoggedOutException
import protocol.CommandFactory
import app.logging2.Logger2
import app.network.ApiClient
import app.network.CommandForwarder
import app.network.ConnectionBroadcaster
import dispatch.ListenerDispatcher
import event.Broadcaster
import lifecycle.Disposable
import sdk.connection.ConnectionStatus
import app.network.RequestQueueEventListener
import app.push2.AuthUser as SessionHandle
import app.session3.SessionHandler
import api.ApiRequest
import channeltype.ChannelType as ServiceType
import app.session2.ConnectionHosts
import app.session2.ConnectionOps
import app.channel.broadcast.ConnectionListener as HealthChecker
import app.channel.broadcast.ConnectionManager as EventPublisher
import app.session2.LogoutReason
import app.session2.LogoutTask
import app.session2.PauseConnectionTask
import app.session2.ReconnectIfDisconnectedTask
import app.session2.ReconnectTask
import app.session2.ResumeConnectionTask
import app.session2.ScheduleDisconnectTask
import app.session2.SessionListener
import app.session3.SessionRefreshError as ErrorResult
import app.session3.RefreshResult
import app.session3.SessionRefreshed as RefreshedResult
import app.session3.RevokedResult
import app.session3.Session2
import connection.state.LogoutState as ClosingState
import connection.state.ConnectingState
import connection.state.DisconnectedState
import connection.state.InitializedState
import connection.state.InternalDisconnectedState
import connection.state.LoggedInState
import connection.state.ReconnectingState as ReconnectWaitState
import app.stats.StatManager
import app.stats.StatsManager as StatsReporter
import bookingdata.DataHolder
import com.google.gson.JsonObject
import net.zalvilix.CommandDispatcher
import net.zalvilix.ResponseCallback
import net.zalvilix.SdkOptions
import socket.command.ReceiveCommand
import socket.command.ErrorCommand
import socket.command.ExpiredCommand
import socket.command.LoginCommand
import socket.command.UserEventReceiveCommand
import chat.send.ChannelStateCommand
import chat.send.PollCommand
import chat.send.MessageReadCountCommand
import chat.send.ReadReceiptCommand
import chat.send.ReceivedDeleteMessageCommand
import socket.protocol.CommandType
import chat.send.ReceivedJsonCommand
import socket.command.SendCommand
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import kotlin.math.max

internal class ChatSession(
    val context: ApiClient, val options: SdkOptions?,
    val storage: DataHolder?, val statCollectorManager: StatManager,
    val requestQueueEventListener: RequestQueueEventListener,
    val userCacheDelegate: SessionHandler
) : RequestQueue, app.network.ConnectionListener {

    /**
     * CommandHandler decides whether this queue runs or is paused. Unlike requestQueue, it is not
     * resumed here at construction. Only stop, reconnect and logout commands resume it.
     */
    val commandQueue = PausableQueue(context)
    val requestQueue = PausableQueue(context)
    /**
     * Stop, reconnect and logout commands clear it, and a ResumeCommand sets it from its
     * isKeyError.
     */
    var reconnectBlocked = false

    /**
     * createConnectionStateManager builds a manager without storing it, and handleLogout sets this
     * back to null. While it is null, isConnected is false, connectionState is CLOSED, and pause,
     * resume, reconnect and background disconnect do nothing.
     */
    var connectionStateManager: ConnectionOps? = null
    /**
     * This is lazy, but init reads it first through eventDispatcher. So it is built during
     * construction, before the properties declared after init have their values.
     */
    val commandDispatcher: CommandDispatcher by lazy { CommandDispatcher(this) }
    val sessionKeyManager = Session2(context)

    val commandHandler = CommandHandler(this)
    /**
     * Runs the REST calls from sendRequest, sendRequestAsync and sendFallbackRequest, up to five
     * at a time, so they may complete in any order.
     */
    val apiTaskExecutor: ExecutorService = Executors.newFixedThreadPool(5, NamedThreadFactory("rq-at"))
    /**
     * It has a single thread, so commands from sendCommand reach the socket in the order they were
     * sent.
     */
    val commandExecutor: ExecutorService = ThreadUtils.createSingleThreadExecutor("rq-wt")
    private val connectThreadExecutor: ExecutorService = ThreadUtils.createSingleThreadExecutor("scm-ce")
    /**
     * Runs ConnectTasks one after another on the single connect thread. disconnect pauses it
     * first.
     */
    val connectExecutor = SerialExecutor(connectThreadExecutor)
    /**
     * Holds the ids of requests handed to the task pool. Each id is added before submission, so
     * isPendingRequest is true while the task waits. A full logout clears them all.
     */
    val pendingRequestIds = CopyOnWriteArraySet<String>()

    init {
        // The request queue starts running, while the command queue stays as constructed until a
        // command resumes it.
        requestQueue.resume(true)
        sessionKeyManager.requestQueueDelegate = SessionRef(this)
        // From here on, network changes arrive in onConnected and onDisconnected.
        context.networkMonitor.subscribe(this)
        // The key holder (its key expired: EXPR) and the stats hear the commands the socket brings.
        eventDispatcher.addListener(CommandForwarder(sessionKeyManager))
        eventDispatcher.addListener(statCollectorManager)
    }

    // The SDK's core as the connection manager (sdk.connection.ConnectionManager) reads it through
    // its context: the settings, the dispatcher of the SDK's events, the connection's broadcaster,
    // the REST side, the monitors the core listens to and what its destroy runs.
    val config: ApiClient get() = context
    val eventDispatcher: ListenerDispatcher get() = commandDispatcher.sender
    fun broadcaster(): ConnectionBroadcaster = context.connectionBroadcaster
    val sessionManager: ChatSession get() = this
    /** Cancels the background disconnect the session scheduled. */
    val scheduler = Disposable { connectionStateManager?.backgroundDisconnectTimer?.cancel(true) }
    fun apiClient(): ChatSession = this
    val executor: ExecutorService get() = apiTaskExecutor
    val networkMonitor get() = context.networkMonitor
    val appStateMonitor = AppStateMonitor()

    /** Tells its listeners of the app going to the background and back; nothing tells them yet. */
    class AppStateMonitor {
        val listeners = Broadcaster<ChatSession>()
    }
    /**
     * Stops the three executors this class owns and interrupts any running tasks. A manager's own
     * connection executor is shut down only by handleLogout.
     */
    val destroyCallback: () -> Unit = {
        commandExecutor.shutdownNow()
        apiTaskExecutor.shutdownNow()
        connectThreadExecutor.shutdownNow()
    }

    /** The network came back: the connection's state hears it. */
    override fun onConnected() {
        // This runs on the manager's connection executor, so state changes stay in order with the
        // connection tasks. With no manager, the event is dropped.
        connectionStateManager?.let { ops -> ops.connectionExecutor.execute { ops.currentState().onNetworkConnected(ops, true) } }
    }

    /** The network went away: the connection's state hears it. */
    override fun onDisconnected() {
        connectionStateManager?.let { ops -> ops.connectionExecutor.execute { ops.currentState().onNetworkDisconnected(ops) } }
    }

    /**
     * Builds a manager for one login. It passes the WS_HOST_PROPERTY system property (null when
     * unset) together with a default host built from appId, and a null userId becomes an empty
     * string. Stats go through a reporter over statCollectorManager, and commands go to
     * commandHandler.
     */
    fun createConnectionStateManager(userId: String?, accessToken: String?): ConnectionOps {
        val appId = context.appId
        val wsHost = "wss://ws-" + appId + ".sendbird.com"
        val hosts = ConnectionHosts(System.getProperty(WS_HOST_PROPERTY), wsHost)
        val statsReporter = StatsReporter(statCollectorManager)
        return ConnectionOps(context, hosts, commandDispatcher.socket, statsReporter, userId.orEmpty(), accessToken, commands = commandHandler)
    }

    override fun pauseConnection() {
        // With no manager, the let below would do nothing anyway, so any call made while no login
        // exists is ignored. The same guard opens resume, reconnect and background disconnect.
        if (context.isSessionMissing && connectionStateManager == null) {
            return
        }
        // The timer from scheduleBackgroundDisconnect is cancelled and forgotten before the pause
        // task is queued, so it cannot fire after this pause.
        connectionStateManager?.let { connectionStateManager ->
            connectionStateManager.backgroundDisconnectTimer?.cancel(true)
            connectionStateManager.backgroundDisconnectTimer = null
            ExecutorUtils.execute(
                connectionStateManager.connectionExecutor,
                PauseConnectionTask(connectionStateManager)
            )
        }
    }

    override fun resumeConnection() {
        if (context.isSessionMissing && connectionStateManager == null) {
            return
        }
        connectionStateManager?.let { connectionStateManager ->
            ExecutorUtils.execute(
                connectionStateManager.connectionExecutor,
                ResumeConnectionTask(connectionStateManager)
            )
        }
    }

    override fun disconnect(reason: LogoutReason, callback: () -> Unit) {
        // Connects waiting on connectExecutor are paused before the logout starts.
        connectExecutor.pause(true)
        val connectionStateManager = connectionStateManager
        Logger2.verbose("Disconnect - connectionStateManager exists:" + (connectionStateManager != null))
        if (connectionStateManager != null) {
            val future = ExecutorUtils.submitSafely(
                connectionStateManager.connectionExecutor,
                LogoutTask(connectionStateManager, reason, DisconnectCallback(callback))
            )
            // Blocks the caller until the LogoutTask has run on the connection executor. If
            // submitSafely gives no future, the method returns at once.
            future?.get()
        } else {
            // With no manager there is no connection to close, so only the logged-in data is
            // handled.
            deAuthenticateBlocking(reason, callback)
        }
    }

    private fun deAuthenticateBlocking(reason: LogoutReason, callback: () -> Unit) {
        val hasSessionKey = sessionKeyManager.isConnected
        val hasSavedSessionKey = sessionKeyManager.url != null
        Logger2.info(">> deAuthenticateBlocking(), reason: $reason, hasSessionKey=$hasSessionKey hasSavedSessionKey=$hasSavedSessionKey, currentUser=${context.currentUser == null}")
        // The full logout runs only if a live key, a saved key or a current user is left. Either
        // way the callback runs afterwards.
        if (hasSessionKey || hasSavedSessionKey || context.currentUser != null) {
            commandHandler.handleCommand(LogoutAllCommand(reason))
        }
        callback()
    }

    override val sessionId: String?
        get() = connectionStateManager?.sessionId

    override fun setCommandFactoryId(factory: CommandFactory) {
        // Every factory is registered under one fixed key, so a later factory replaces the earlier
        // one.
        commandDispatcher.commands["chat_command_factory_id"] = factory
    }

    override fun reconnect() {
        if (context.isSessionMissing && connectionStateManager == null) {
            return
        }
        connectionStateManager?.let { connectionStateManager ->
            ExecutorUtils.submit(
                connectionStateManager.connectionExecutor,
                ReconnectTask(connectionStateManager)
            )
        }
    }

    /**
     * Clears the logged-in user and destroys the current connection state manager.
     */
    fun handleLogout() {
        Logger2.info("handleLogout()")
        // The key and user are cleared before the manager is torn down, so anything reading them
        // during teardown sees a logged-out session.
        context.sessionKey = ""
        context.currentUser = null

        val connectionStateManager = connectionStateManager
        if (connectionStateManager != null) {
            Logger2.verbose("ConnectionStateManager destroy called")
            val healthChecker: HealthChecker = connectionStateManager.healthChecker
            val eventPublisher: EventPublisher = connectionStateManager.eventPublisher
            // The health checker is removed before the publisher disconnects, so it is no longer
            // registered when the disconnect happens.
            eventPublisher.removeByIdentity(healthChecker)
            eventPublisher.disconnect()
            // shutdown lets tasks already queued on the connection executor finish but takes no
            // new ones. The field is then nulled so later calls see no login.
            connectionStateManager.connectionExecutor.shutdown()
            this.connectionStateManager = null
        }
        // This also runs when no manager existed, and cancels whatever the dispatcher still holds.
        commandDispatcher.cancelAll()
    }

    override fun connect(
        userId: String,
        accessToken: String?,
        cachedUser: SessionHandle?,
        connectId: String,
        cacheCleaner: (() -> Unit)?,
        handler: ((SessionHandle?, ApiException?) -> Unit)?
    ) {
        // The ConnectTask is wrapped in a FutureTask and run through the serial executor, so each
        // connect waits for the one before it. Nothing here waits for it to finish.
        ExecutorUtils.executeSerial(
            connectExecutor,
            java.util.concurrent.FutureTask(ConnectTask(
                this,
                connectId, userId, cachedUser, cacheCleaner, accessToken, handler
            ))
        )
    }

    override fun scheduleBackgroundDisconnect() {
        if (context.isSessionMissing && connectionStateManager == null) {
            return
        }
        connectionStateManager?.let { connectionStateManager ->
            if (connectionStateManager.connectionStatus.get() is LoggedInState) {
                // A logged-in manager is first told that chat went inactive.
                connectionStateManager.onChatInactive()
            }
            // Subtracts a half-second margin from the configured delay. For example, a
            // backgroundDelay of 3000 ms gives a 2500 ms timer with a SessionListener. A
            // backgroundDelay of 500 ms or less skips the timer and queues ScheduleDisconnectTask
            // at once.
            val delay = connectionStateManager.reconnectConfig().backgroundDelay - 500L
            if (delay > 0) {
                val maxDelay = max(delay, 0L)
                // The timer is stored on the manager so that pauseConnection and the scheduler
                // disposable can cancel it.
                connectionStateManager.backgroundDisconnectTimer = AckTimer(
                    "csm-bcd", maxDelay, maxDelay,
                    false, SessionListener(connectionStateManager), null
                ).also { it.start() }
            } else {
                ExecutorUtils.execute(
                    connectionStateManager.connectionExecutor,
                    ScheduleDisconnectTask(connectionStateManager)
                )
            }
        }
    }

    override val connectionState: ConnectionStatus
        get() {
            val connectionStateManager = connectionStateManager
            val connectionState = connectionStateManager?.connectionStatus?.get()
            // Maps the internal states to three public ones. For example, a manager waiting to
            // reconnect reports CONNECTING, and having no manager reports CLOSED.
            return when (connectionState) {
                is LoggedInState -> {
                    ConnectionStatus.OPEN
                }

                is ReconnectWaitState, is ConnectingState -> {
                    ConnectionStatus.CONNECTING
                }

                is InitializedState, is DisconnectedState, is InternalDisconnectedState, is ClosingState, null -> {
                    ConnectionStatus.CLOSED
                }
            }
        }

    /**
     * This is true whenever a manager exists, whatever its state. A manager in DisconnectedState
     * gives isConnected true but connectionState CLOSED.
     */
    override val isConnected: Boolean
        get() = connectionStateManager != null

    override fun isPendingRequest(requestId: String): Boolean {
        return pendingRequestIds.contains(requestId)
    }

    fun reconnectIfDisconnected() {
        val connectionStateManager = connectionStateManager
        val isAvailableWebSocket =
            sessionKeyManager.services.contains(ServiceType.Chat)
        Logger2.verbose("++ reconnectIfDisconnected(), isAvailableWebSocket=$isAvailableWebSocket")
        // A reconnect is queued only when all of these hold: the key's services include Chat, a
        // key is live, auto reconnect is on, and the manager is in InternalDisconnectedState. Any
        // other state, such as DisconnectedState, is left alone.
        if (isAvailableWebSocket && sessionKeyManager.isConnected && context.autoReconnect) {
            if (connectionStateManager != null) {
                val connectionStatus = connectionStateManager.connectionStatus
                Logger2.verbose("reconnectIfDisconnected() state: ${connectionStatus.get()}")
                if (connectionStatus.get() is InternalDisconnectedState) {
                    ExecutorUtils.execute(
                        connectionStateManager.connectionExecutor,
                        ReconnectIfDisconnectedTask(connectionStateManager)
                    )
                }
            }
        }
    }

    /**
     * Runs one REST call on the calling thread. When the server rejects the session key, it
     * refreshes the key and calls itself again.
     */
    fun sendApiRequest(request: ApiRequest): ApiResult<JsonObject> {
        val isSessionKeyRequired = request.requiresSession()
        val hasSessionKey = sessionKeyManager.isConnected
        Logger2.info("sendApiRequest. isSessionKeyRequired: $isSessionKeyRequired, hasSessionKey: $hasSessionKey")

        // A request without an endpoint fails at once and is never retried.
        if (request.endpoint() == null) {
            val exception = InvalidRequestException("Mock internet failure when sending a request. (${request.endpoint()})", null)
            Logger2.warn(exception.message)
            return ApiResult.Failure(exception, false)
        }

        // A BlockingRequest sets the request queue blocked before any check, even if the request
        // then fails.
        if (request is BlockingRequest) {
            requestQueue.setBlocked(true)
        }

        // A request that needs a session goes out without a live key only if it carries its own
        // Session-Key header and a saved key exists. For example, a header with no saved key is
        // refused as logged out.
        if (request.requiresSession() && !sessionKeyManager.isConnected &&
            (request.headers()["Session-Key"] == null || sessionKeyManager.url == null)
        ) {
            val exception = LoggedOutException("Can't send a request (${request.endpoint()}) when the user is logged out.")
            Logger2.warn(exception.message)
            return ApiResult.Failure(exception, false)
        }

        try {
            val key = sessionKeyManager.url
            // The saved key is passed as it is, even when null, for requests that need no session.
            val rawResponse = commandDispatcher.heartbeat.send(request, key)
            return ApiResult.Success(rawResponse)
        } catch (apiException: ApiException) {
            Logger2.verbose("api exception: $apiException")
            // A key refresh follows only when the request is retryable, needs a session, and fails
            // with code 400302, 400309 or a code ErrorCodes.matchesCode accepts. Every other error
            // is returned as thrown.
            if (!request.allowRetry() || !request.requiresSession()) {
                return ApiResult.Failure(apiException, false)
            }
            val code = apiException.code
            if (code != 400302 && code != 400309 && !ErrorCodes.matchesCode(code)) {
                return ApiResult.Failure(apiException, false)
            }
            val sessionRefreshResult: RefreshResult? =
                try {
                    // Blocks on the refresh. A null future gives null, and any exception while
                    // waiting becomes an ErrorResult wrapping code 800502.
                    sessionKeyManager.sendRequest(code)?.get()
                } catch (ex: Exception) {
                    Logger2.info("handleSessionRefresh().get() error: $ex")
                    val inner = ApiException(800502, ex)
                    ErrorResult(inner)
                }
            Logger2.warn("Session key refreshed: $sessionRefreshResult")
            return when (sessionRefreshResult) {
                null -> ApiResult.Failure(apiException, false)
                is RefreshedResult -> {
                    Logger2.info("Session key has been changed. Request api again")
                    // After a refresh, the whole call runs again with its checks, so a second
                    // rejection can lead to another refresh.
                    sendApiRequest(request)
                }
                is RevokedResult -> ApiResult.Failure(sessionRefreshResult.error, false)
                is ErrorResult -> ApiResult.Failure(sessionRefreshResult.error, false)
            }
        }
    }

    override fun sendRequest(request: ApiRequest, requestId: String?): Future<ApiResult<JsonObject>> {
        Logger2.verbose("send(request: $request). requestId: $requestId")
        // A lost internal connection is queued for reconnect before the request, but the request
        // does not wait for it.
        reconnectIfDisconnected()
        if (requestId != null) {
            pendingRequestIds.add(requestId)
            Logger2.verbose("add requestId: %s", requestId)
        }
        // The id is stored before the task is submitted, so isPendingRequest already reports it
        // while the task waits in the pool.
        return apiTaskExecutor.submit(RequestCallTask(this, request, requestId))
    }

    override fun sendRequestAsync(
        request: ApiRequest,
        requestId: String?,
        callback: ResponseCallback<JsonObject>?
    ) {
        Logger2.verbose("Request: ${request.endpoint()} (request: $request). requestId: $requestId")
        reconnectIfDisconnected()

        if (requestId != null) {
            pendingRequestIds.add(requestId)
            Logger2.verbose("add requestId: %s", requestId)
        }

        ExecutorUtils.submitSafely(apiTaskExecutor, RequestCallbackTask(this, request, callback, requestId))
    }

    override fun sendRequestBlocking(request: BlockingRequest): ApiResult<JsonObject> {
        // Runs on the caller's thread and marks no request id as pending.
        return sendApiRequest(request)
    }

    override fun sendCommand(
        lazy: Boolean,
        command: SendCommand,
        callback: ResponseCallback<ReceiveCommand>?
    ) {
        Logger2.verbose("Send: ${command.commandType}${command.toPayload()} (lazy: $lazy)")
        // The command is queued on the single command thread, so this returns at once and commands
        // stay in order.
        commandExecutor.execute(CommandDispatchTask(this, lazy, callback, command))
    }

    fun sendFallbackRequest(
        e: ApiException,
        command: SendCommand,
        callback: ResponseCallback<ReceiveCommand>?
    ) {
        Logger2.verbose("sendFallback. command: [${command.commandType}], fallback: ${command.callback}, cause: $e")
        val request = command.callback
        // A command is retried over REST only if it carries a fallback request and failed with a
        // code listed in ErrorCodes.errorCodes. Otherwise the error goes straight to the callback,
        // if there is one.
        if (request == null || !ErrorCodes.errorCodes.contains(e.code)) {
            callback?.onResponse(ApiResult.Failure(e, false))
            return
        }
        // The command's own request id is marked pending before the fallback task is queued.
        pendingRequestIds.add(command.requestId)
        Logger2.verbose("add requestId: %s", command.requestId)
        ExecutorUtils.submitSafely(
            apiTaskExecutor,
            FallbackRequestTask(request, callback, e, this, command)
        )
    }

    companion object {
        /** The settings that point the chat client at a chat server (a test's replacement on this machine). */
        const val API_HOST_PROPERTY = "passengerapp.chat.apiHost"
        const val WS_HOST_PROPERTY = "passengerapp.chat.wsHost"

        /**
         * The system property, when set, replaces the default host built from appId.
         */
        fun apiHost(appId: String): String = System.getProperty(API_HOST_PROPERTY) ?: "https://api-$appId.sendbird.com"

        /** The socket's messages the session reads, by command type: each parser answers its own, "other" the types none parses. */
        fun commandFactories(context: ApiClient): LinkedHashMap<String, CommandFactory> {
            val factories = linkedMapOf(
                CommandType.LOGI.name to CommandFactory { m -> m.removePrefixOrNull(CommandType.LOGI)?.let { LoginCommand.LoginCommandFactory.parse(context, it) } },
                CommandType.EROR.name to CommandFactory { m -> m.removePrefixOrNull(CommandType.EROR)?.let { ErrorCommand(it) } },
                CommandType.EXPR.name to CommandFactory { m -> m.removePrefixOrNull(CommandType.EXPR)?.let { ExpiredCommand(it) } },
                CommandType.USEV.name to CommandFactory { m -> m.removePrefixOrNull(CommandType.USEV)?.let { UserEventReceiveCommand(context, it) } },
                CommandType.PEDI.name to CommandFactory { m -> m.removePrefixOrNull(CommandType.PEDI)?.let { PollCommand(it) } },
                CommandType.READ.name to CommandFactory { m -> m.removePrefixOrNull(CommandType.READ)?.let { ReadReceiptCommand(context, it) } },
                CommandType.DELM.name to CommandFactory { m -> m.removePrefixOrNull(CommandType.DELM)?.let { ReceivedDeleteMessageCommand(it) } },
                CommandType.MRCT.name to CommandFactory { m -> m.removePrefixOrNull(CommandType.MRCT)?.let { MessageReadCountCommand(context, it) } },
                CommandType.SYEV.name to CommandFactory { m -> m.removePrefixOrNull(CommandType.SYEV)?.let { ChannelStateCommand(context, it) } },
            )
            // This entry is added after the nine named parsers and reads the map when it runs. If
            // fromLine gives a type that has its own entry, such as READ, it returns null.
            // Otherwise it wraps the text after the type in a ReceivedJsonCommand.
            factories["other"] = CommandFactory { m ->
                CommandType.fromLine(m)?.takeIf { it.name !in factories }?.let { ReceivedJsonCommand(it, m.substring(4), false) }
            }
            return factories
        }

        /**
         * Every type name passed here has four letters, so substring(4) keeps only what follows
         * it. For a line made of READ and a payload, READ's parser gets just the payload. A line
         * of any other type gives null.
         */
        private fun String.removePrefixOrNull(type: CommandType): String? = if (startsWith(type.name)) substring(4) else null
    }

    /**
     * Wraps the caller's disconnect callback as a class instance for LogoutTask. Invoking it just
     * runs that callback.
     */
    class DisconnectCallback constructor(private val callback: () -> Unit) : () -> Unit {
        override fun invoke() {
            callback()
        }
    }

}
