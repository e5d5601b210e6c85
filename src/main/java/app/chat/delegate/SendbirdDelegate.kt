package app.chat.delegate

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import app.async.ApiResult
import app.options.ThreadOption
import net.zalvilix.SdkOptions
import java.util.concurrent.Executors
import app.channel.group.ChannelType
import app.channel.group.GroupChannel
import app.data.ChannelManager
import app.data.ChannelStorageMode
import app.async.ThreadUtils
import sdk.connection.ConnectionManager
import sdk.connection.LocalCachingSetupAction
import sdk.connection.UserCredentials
import app.chat2.UserConnectListener
import app.data.SendbirdDatabase
import app.prefs.LifecyclePrefsLoader
import app.prefs.LocalCachePrefsLoader
import app.util2.LazyValueCallable
import kotlinx.coroutines.flow.callbackFlow
import app.cache.local.LocalCacheConfig
import app.logging2.LogLevel
import channel2.InitFlowCoroutine
import chat.query.params.InitParams
import chat.channel.screen.ChatEventHandler
import kotlinx.coroutines.runBlocking
import app.chat.holder.SendbirdChatHolder
import pollmanager.PollManager
import sdk.ChatManagers
import sdk.ChatSdk
import sdk.ChatService
import app.network.ApiClient
import app.network.ConnectivityMonitor
import app.network.RequestQueueEventListener
import app.network.SessionRegistry
import app.push2.AuthUser
import app.session.ChatSession
import app.session2.LogoutReason
import app.session3.SessionHandler
import app.session3.SessionKeyPrefs
import app.stats.StatManager
import app.store.Broadcaster
import app.chat2.SendbirdSdk
import app.command.LogiEventSessionCommand
import commandtypes.AuthenticatedCommand
import exception.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import sdkinfo.AppInfo
import sdkinfo.Platform
import sdkinfo.SdkInfo
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The app's chat set-up: the chat SDK set up for one chat application (its context, the API
 * client, and the session of the connected user), whose hosts are the session's settings
 * (passengerapp.chat.apiHost and passengerapp.chat.wsHost).
 */
class SendbirdDelegate(private val context: Context) {
    /** The chat application the SDK is set up for, null before set-up. */
    @Volatile
    var applicationId: String? = null
        private set

    /** The connected user's id, null while no one is connected. */
    @Volatile
    var currentUserId: String? = null
        private set

    private var client: ApiClient? = null
    private var session: ChatSession? = null

    /** The connected user's channels, kept in memory and in the chat cache database; null before the first connect. */
    @Volatile
    var channelManager: ChannelManager? = null
        private set

    /** Sets the SDK up for [appId]; the session of the application before is disconnected. */
    @Synchronized
    fun init(appId: String) {
        if (appId == applicationId) return
        session?.let { old ->
            // Its logout reaches neither the SDK set up before nor its channel manager, which would empty the cache
            // (its database and the sync state in its preferences) as it closes: the cache stays for the next set-up.
            SendbirdSdk.connectionManager?.let(old.eventDispatcher::removeListener)
            channelManager?.let(old.eventDispatcher::removeListener)
            old.disconnect(LogoutReason.NORMAL) {}
        }
        // The SDK set up for the application before closes (its cache database, jobs and executors).
        SendbirdSdk.connectionManager?.destroy(ChannelStorageMode.NONE)
        SendbirdSdk.connectionManager = null
        session = null
        channelManager = null
        currentUserId = null
        // The SDK's own preferences (the cache's sync state, the API host, the user lifecycle) open with its set-up.
        listOf(LocalCachePrefsLoader(context), LifecyclePrefsLoader(context), LazyValueCallable(context, 1)).forEach { it.call() }
        val monitor = ConnectivityMonitor(context.getSystemService(ConnectivityManager::class.java))
        client = ApiClient(context, appId, null, true, false, monitor, true,
            SdkInfo(AppInfo.CHAT, Platform.ANDROID, SessionRegistry.sdkVersion), Broadcaster())
        client!!.options = SdkOptions(ThreadOption.NEW_THREAD, Executors.newSingleThreadExecutor())
        SendbirdSdk.context = client
        applicationId = appId
    }

    /** Connects [userId] with [accessToken] at the chat service, making the session on first use. */
    suspend fun connect(userId: String, accessToken: String): AuthUser {
        val session = synchronized(this) { session ?: newSession(userId) }
        val connectId = UUID.randomUUID().toString()
        return suspendCancellableCoroutine { continuation ->
            // The SDK's local caching jobs (the cache's messages, the syncs) start before the user is told of the connect.
            session.connect(userId, accessToken, cachedUser(), connectId, ::clearCache, LocalCachingSetupAction(SendbirdSdk.connectionManager!!, connectId, UserConnectListener({ user: AuthUser?, error: ApiException? ->
                if (user != null) {
                    currentUserId = user.userId
                    // The UI kit's own connect (its screens' preparations) logs the same user in on this session.
                    SendbirdChatHolder.sendbirdChatRepository.credentials = UserCredentials(userId, accessToken)
                    cacheUsers.edit().putString(CACHED_USER, String(user.c(), Charsets.UTF_8)).apply()
                    continuation.resume(user)
                } else {
                    continuation.resumeWithException(error ?: ApiException("Not connected.", 800101))
                }
            }, connectId)))
        }
    }

    /** The group channel [channelUrl] as the chat service has it for the connected user; the channel cache keeps it. */
    suspend fun getChannel(channelUrl: String): GroupChannel = withContext(Dispatchers.IO) {
        val manager = synchronized(this@SendbirdDelegate) { channelManager } ?: throw ApiException("Not connected.", 800101)
        ChannelManager.getChannel(manager, ChannelType.GROUP, true, channelUrl, true, true, false) as GroupChannel
    }

    /** The user the chat cache was last kept for (the last connected), so that a connect of another user empties it. */
    private val cacheUsers = context.getSharedPreferences("chat_cache_user", Context.MODE_PRIVATE)

    private fun cachedUser(): AuthUser? = cacheUsers.getString(CACHED_USER, null)?.let { AuthUser.b.a(it.toByteArray(Charsets.UTF_8)) }

    /** Empties the chat cache of the user connected before (its channels, messages and users). */
    private fun clearCache() {
        val database = channelManager?.channelCache?.session ?: return
        database.channelDao.clear()
        database.messageDao.clear()
        database.metaDao.clear()
    }

    /**
     * The SDK's init for [appId] on the connection set up (its cache settings, its cache database opened):
     * the app's chat repository follows its states (the database migrating, then done) for the UI kit,
     * which its connect waits on.
     */
    private fun initSdk(appId: String) = runBlocking {
        val params = InitParams(appId, context, true, LogLevel.INFO, false, null, LocalCacheConfig(), false)
        // The UI kit's configuration for the application, fetched at the kit's connect when the server's is newer.
        SendbirdChatHolder.sendbirdChatRepository.listener = ChatEventHandler(context.applicationContext as Application, appId)
        SendbirdChatHolder.sendbirdChatRepository.initialize(callbackFlow { InitFlowCoroutine(params, this) }, AppInfo.UIKIT)
    }

    private fun newSession(userId: String): ChatSession {
        val client = client ?: throw IllegalStateException("The chat SDK is not set up.")
        lateinit var session: ChatSession
        // Stats go to the chat service through the session they were collected in.
        val stats = StatManager(client) { request ->
            when (val answer = session.sendRequest(request, null).get()) {
                is ApiResult.Success -> ApiResult.Success(Unit)
                is ApiResult.Failure -> answer
            }
        }
        // The login of the user tells the SDK's own listeners (its collections) that the user is authenticated.
        val listener = object : RequestQueueEventListener {
            override fun onCommandReceived(command: app.command.Command) {
                if (command is LogiEventSessionCommand) session.commandDispatcher.sender.dispatch2(AuthenticatedCommand())
            }
        }
        session = ChatSession(client, null, null, stats, listener, SessionHandler.SessionFactory.restore(userId, SessionKeyPrefs(context)))
        client.requestQueue = session
        this.session = session
        // The SDK's own set-up: its channel manager on the cache database, which hears the commands
        // the socket hands on (a member's new message), and the connection's events.
        val connection = ConnectionManager(client.appId, client, SendbirdDatabase(), ThreadUtils())
        SendbirdSdk.connectionManager = connection
        initSdk(client.appId)
        val manager = connection.getChannelManager()
        ChatSdk.service = ChatService(client, ChatManagers(PollManager()), manager)
        channelManager = manager
        return session
    }

    private companion object {
        const val CACHED_USER = "user"
    }
}
