/*
 * Manages the chat SDK's connection lifecycle around a lazily built ChannelManager and database.
 * During construction it registers the channel manager and itself with the core event dispatcher,
 * and adds a ConnectionStateHandler to the broadcaster. onEvent2 then responds to logout,
 * disconnect and reconnect commands by stopping or restarting local caching jobs. destroy tears
 * all of this down in a fixed order: SDK core services, network listeners, channel tasks, sync,
 * broadcasters, executors, and finally the database.
 */
package sdk.connection

import android.content.Context
import android.os.Build
import android.util.Log
import app.async.ExecutorUtils
import app.async.ThreadUtils
import app.logging2.Logger2 as AuthLogger
import app.channel.group.OpenChannel
import app.data.ChannelManager
import app.channel.db.ConnectionSetupTask
import app.chat2.AppInfoSnapshot
import app.chat2.DatabaseCompletionListener as FormController
import app.chat2.SendbirdSdk
import app.collection.CollectionManager
import app.command.Command
import commandtypes.ConnectedCommand
import app.command.ConnectingCommand
import commandtypes.DisconnectedCommand
import app.commands.ExternalDisconnectCommand
import app.command.LogoutCommand
import commandtypes.ReconnectedCommand
import app.command.ReconnectingCommand
import app.data.ChannelStorageMode
import app.data.SendbirdDatabase as PlainSendbirdDatabase
import app.data.SendbirdDatabase
import app.data.CacheDatabase as DatabaseProvider
import dispatch.ActionTask
import dispatch.EventListener
import exception.ApiException
import app.logging2.LogCategory
import app.logging2.Logger2
import app.prefs.AppPreferences
import storage.prefs.BasePreferences
import app.session.ConnectionStateHandler
import java.util.concurrent.Future as CancellableTask
import app.util.BoundedBuffer
import java.util.concurrent.ExecutorService
import push.SendbirdPushHelper

class ConnectionManager(
    appId: String,
    context: SendbirdContext,
    dbProvider: DatabaseProvider,
    commandFactoryProvider: ThreadUtils
) : EventListener {

    @JvmField
    internal val context: SendbirdContext

    private val databaseManagerLazy: Lazy<SendbirdDatabase>

    private val channelManagerLazy: Lazy<ChannelManager>

    internal val channelExecutor: ExecutorService

    private val commandExecutor: ExecutorService

    init {
        this.context = context

        // This lazy reads databaseManagerLazy, which is assigned further down in init. It must
        // therefore not be evaluated before that assignment. The first evaluation happens at the
        // getChannelManager() call below.
        this.channelManagerLazy = lazy {
            ChannelManager(
                this.context,
                databaseManagerLazy.value,
                this.context.core.statCollectorManager
            )
        }

        lazy {
            getChannelManager()
            CollectionManager()
        }
        lazy {
            val buffer = BoundedBuffer(5)
            ArrayList<Any>()
            buffer
        }

        // A single-thread executor, so any tasks submitted here, such as LocalCachingSetupAction's
        // setup task, run one at a time in submission order.
        this.channelExecutor = ThreadUtils.createSingleThreadExecutor(
            "scm-dbt",
            "newSingleThreadExecutor(\u2026actory(threadNamePrefix))"
        )

        this.commandExecutor = ThreadUtils.createSingleThreadExecutor(
            "scm-ce",
            "newSingleThreadExecutor(\u2026actory(threadNamePrefix))"
        )

        // Every path through this block produces a plain SendbirdDatabase.
        this.databaseManagerLazy = lazy {
            val initParams = this.context.initParams
            Logger2.log(LogCategory.DB, "No SqlcipherConfig. try initialize plain db")
            PlainSendbirdDatabase()
        }

        val core = context.core
        // This first access builds the ChannelManager, which in turn forces the database lazy.
        val channelManager = getChannelManager()
        core.eventDispatcher.addListener(channelManager)
        core.eventDispatcher.addListener(this)
        val stateHandler = ConnectionStateHandler(context)
        core.broadcaster().add(stateHandler)
    }

    /**
     * The command type decides the action. Whatever branch runs, actionTask is invoked afterwards.
     */
    override fun onEvent2(command: Command, actionTask: ActionTask) {
        Logger2.dev("onEvent() called with: command = [$command]")

        try {
        when (command) {
            is LogoutCommand -> handleLogout2()
            is DisconnectedCommand, ExternalDisconnectCommand -> {
                Logger2.debug("handleDisconnect")
                stopLocalCachingJobs2(ChannelStorageMode.NONE)
            }
            is ConnectedCommand -> {
                // Only a reconnect refreshes the app info snapshot, restarts caching and re-enters
                // open channels. A plain connect goes straight to the push token check.
                if (command is ReconnectedCommand) {
                    val context = context
                    val intent = context.core.config.appInfo

                    // If appInfo is null, the existing snapshot is left unchanged.
                    if (intent != null) {
                        val snapshot = context.appInfoSnapshot
                        if (snapshot == null) {
                            context.appInfoSnapshot = AppInfoSnapshot(intent)
                        } else {
                            snapshot.update(intent)
                        }
                    }

                    // The connect id is "Re-" followed by nanoTime and only tags log lines. The
                    // call blocks until the setup task has finished.
                    startLocalCachingJobs2("Re-${System.nanoTime()}", null)

                    val channels = OpenChannel.openChannelCache
                    // Copying under the cache's lock means connectAndWait runs without holding
                    // that lock.
                    val list = synchronized(channels) {
                        channels.values.toList()
                    }
                    Logger2.dev("Enter open channels: ${list.size}")

                    // This flag is read from the SendbirdSdk.main(true) instance's config, not
                    // from this manager's own context.
                    if (SendbirdSdk.main(true).context.core.config.autoReenterOpenChannels) {
                        val arrayList = ArrayList<OpenChannel>()

                        // Channels are re-entered one at a time. A channel that fails is collected
                        // and not retried. For example, with 3 cached channels and 1 failure, 2
                        // stay cached.
                        for (channel in list) {
                            try {
                                OpenChannel.OpenChannelUtils.connectAndWait(channel)
                            } catch (e: Exception) {
                                arrayList.add(channel)
                            }
                        }

                        // Removal happens after the loop and works on the failed list. The list
                        // being iterated above is a copy, so it is never changed during iteration.
                        val iterator = arrayList.iterator()
                        while (iterator.hasNext()) {
                            val channel = iterator.next()
                            OpenChannel.OpenChannelUtils.removeFromCache(channel.url)
                        }
                    }
                }

                val token = SendbirdPushHelper.tokenStatus
                Logger2.dev(">> SendbirdPushHelper::retryPendingAction() tokenStatus : $token")

                // When the push token still needs registering, this method only writes a dev log
                // line.
                if (token.get() == SendbirdPushHelper.TokenStatus.NeedToRegisterPushToken) {
                    Logger2.dev("registerPushToken. handler: null")
                }
            }
            is ConnectingCommand -> {
            }
            is ReconnectingCommand -> {
            }
        }
        } finally {
            // Must run on every path, including when an exception is thrown above.
            actionTask.invoke()
        }
    }

    /**
     * The teardown order matters: SDK core services are stopped first, then listeners are
     * unregistered, then caching and channel work are stopped using the given mode, and finally
     * the executors and the database are closed.
     */
    internal fun destroy(clearCache: ChannelStorageMode) {
        Logger2.dev("SendbirdChatMain destroy called")

        val core = context.core
        val sendbirdConfigInfo = core.config
        val cache = sendbirdConfigInfo.cache
        cache.dispose()
        core.sessionManager.scheduler.dispose()
        AuthLogger.debug("SendbirdAuthMain destroy called")

        with(core.apiClient()) {
            AuthLogger.debug("destroy")
            // shutdownNow interrupts running tasks and drops queued ones.
            executor.shutdownNow()

            // The REST calls and the acks still waited for are cancelled.
            commandDispatcher.cancelAll()
        }

        val sdkConfiguration = core.appStateMonitor
        val sdkConfigurationInfo = sdkConfiguration.listeners
        sdkConfigurationInfo.unsubscribe(core)
        val networkConfiguration = core.networkMonitor
        val networkConfigurationInfo = networkConfiguration.listeners
        networkConfigurationInfo.unsubscribe(core)

        val application = sendbirdConfigInfo.applicationContext
        try {
            // On API 26 and higher, network changes are followed through a ConnectivityManager
            // callback; older versions use a broadcast receiver. The matching one is unregistered.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val manager = networkConfiguration.connectivityManager
                val networkCallbackLazy = networkConfiguration.networkCallback
                // Reading .value creates the callback if it was never created. Unregistering a
                // callback that was never registered throws, and the catch below only logs this so
                // destroy continues.
                val networkCallback = networkCallbackLazy.value
                manager.unregisterNetworkCallback(networkCallback)
            } else {
                val receiverLazy = networkConfiguration.networkReceiver
                val broadcastReceiver = receiverLazy.value
                application.unregisterReceiver(broadcastReceiver)
            }
        } catch (e: Exception) {
            val message = e.message
            val message2 = "unregisterNetworkCallback fails: $message"
            AuthLogger.warn(message2)
        }

        core.destroyCallback.invoke()

        // clearCache is the caller's choice. DB_AND_MEMORY also wipes preferences, keeping only
        // the changelog timestamp.
        stopLocalCachingJobs2(clearCache)

        val channelManager = getChannelManager()
        Logger2.dev("destroy")
        // The tasks are copied and cleared while the lock is held, then each one is cancelled with
        // interruption. Any element that is not a Future causes ClassCastException.
        synchronized(channelManager.tasks) {
            val list = channelManager.tasks.toList()
            channelManager.tasks.clear()
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val channelEventActionExecutor = iterator.next() as CancellableTask
                channelEventActionExecutor.cancel(true)
            }
        }

        val channelSyncManager = channelManager.syncManager()
        Logger2.dev("stopSyncManagers() called")
        channelSyncManager.stopChannelSync()
        channelSyncManager.disconnect()

        channelManager.channelBroadcaster.dispose()

        channelManager.messageBroadcaster.dispose()

        channelManager.pollBroadcaster.dispose()

        channelManager.collectionBroadcaster.dispose()
        channelManager.connectionBroadcaster.dispose()
        channelManager.stopTypingExpiry()

        // The executors are shut down only after caching jobs and channel tasks have been stopped,
        // so that work already stopped earlier is not also cut off here.
        channelManager.mainExecutor.shutdownNow()
        channelManager.cacheExecutor.shutdownNow()
        channelExecutor.shutdownNow()
        commandExecutor.shutdownNow()

        context.core.eventDispatcher.removeListener(this)

        // The database was already created during init through the channel manager, so this closes
        // that existing instance.
        databaseManagerLazy.value.close()
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
     * ChannelManager.
     */
    internal fun getChannelManager(): ChannelManager {
        return channelManagerLazy.value
    }

    internal fun getContext(): SendbirdContext {
        return context
    }

    /**
     * Clears the session key, auth token and current user. It then wipes memory and database
     * caches, preferences, and the acknowledged push cache.
     */
    internal fun handleLogout2() {
        Logger2.debug("handleLogout()")

        val context = context
        val configInfo = context.core.config
        val str = ""
        configInfo.sessionKey = str

        val configInfo2 = context.core.config
        configInfo2.authToken = null

        context.core.config.currentUser = null

        stopLocalCachingJobs2(ChannelStorageMode.DB_AND_MEMORY)

        // This wipe runs after stopLocalCachingJobs2 has restored KEY_CHANGELOG_BASE_TS, so after
        // logout that timestamp is gone as well.
        BasePreferences.clearAll(AppPreferences)

        Logger2.debug("clearAckedCache()")
        SendbirdPushHelper.ackedCache.clear(true)
    }

    /**
     * The context parameter is an Android Context and hides the context field. Database creation
     * is passed on to the sync manager's session.
     */
    internal fun initLocalCache(context: Context, formController: FormController) {
        val channelManager = getChannelManager()

        val channelSyncManager = channelManager.syncManager()

        val channelSyncSubsystemsHolder = channelSyncManager.session
        channelSyncSubsystemsHolder.createDatabase(context, formController)
    }

    /**
     * Does nothing while logged out. Otherwise it submits ConnectionSetupTask on "cm-slcj" and
     * blocks the caller until the task finishes.
     */
    internal fun startLocalCachingJobs2(connectId: String, exception: ApiException?) {
        // Because Kotlin's toString handles null, a null exception is logged as the text "null".
        val exceptionString = exception.toString()
        val appContext = context

        val aString = appContext.useCache.get()
        val message = appContext.isLoggedOut()

        val sb = StringBuilder()

        sb.append("[${connectId}] startLocalCachingJobs(), exception: $exceptionString, useLocalCache: $aString, isLoggedOut: $message")
        Logger2.debug(sb.toString())

        val stackTraceString = Log.getStackTraceString(exception)
        Logger2.dev("[${connectId}] startLocalCachingJobs(), exception: $stackTraceString")

        val previousState = appContext.isLoggedOut()

        if (previousState) {
            return
        }

        val channelManager = getChannelManager()

        Logger2.debug("[${connectId}] startLocalCachingJobs(), exception: $exception")
        Logger2.logException(exception)

        val executor = ExecutorUtils.submit(
            "cm-slcj",
            ConnectionSetupTask(channelManager, connectId, exception)
        )

        // get() blocks the caller, so in onEvent2 actionTask runs only after setup has finished. A
        // failure inside the task comes back as ExecutionException.
        executor.get()
    }

    /**
     * Pending messages are always flushed. What happens next depends on the mode. NONE does
     * nothing more. MEMORY_ONLY clears the memory cache and resets cacheLoaded. DB_ONLY stops
     * sync, clears pending messages and the database, and wipes preferences. DB_AND_MEMORY does
     * all of these.
     */
    internal fun stopLocalCachingJobs2(clearCache: ChannelStorageMode) {
        Logger2.debug("stopLocalCachingJobs(), clearCache: ${clearCache}")

        val channelManager = getChannelManager()

        Logger2.debug("stopLocalCachingJobs() clearCache=$clearCache")

        val pendingManager = channelManager.pendingMessageManager()
        pendingManager.flush()

        if (clearCache == ChannelStorageMode.MEMORY_ONLY || clearCache == ChannelStorageMode.DB_AND_MEMORY) {
            val dependencyInjector = channelManager.syncManager()
            dependencyInjector.clearMemoryCache()

            // Resetting cacheLoaded marks the memory cache as no longer loaded.
            channelManager.cacheLoaded.set(false)
        }

        if (clearCache == ChannelStorageMode.DB_ONLY || clearCache == ChannelStorageMode.DB_AND_MEMORY) {
            val channelSyncManager = channelManager.syncManager()

            Logger2.dev("stopSyncManagers() called")
            channelSyncManager.stopChannelSync()
            channelSyncManager.disconnect()

            val pendingManager = channelManager.pendingMessageManager()
            pendingManager.clearAll()
            Logger2.dev("clearing db caches.")

            val nn = channelManager.syncManager()
            nn.clearDb()

            val store = AppPreferences
            val aString = "KEY_CHANGELOG_BASE_TS"
            // The timestamp survives the wipe: it is read before clearAll and written back
            // afterwards. For example, a stored value of 5 is 5 again after the wipe, while a
            // missing key stays missing.
            val num = BasePreferences.getLongOrNull(store, aString)
            BasePreferences.clearAll(store)

            if (num != null) {
                BasePreferences.putLong(store, aString, num.toLong())
            }
        }
    }
}
