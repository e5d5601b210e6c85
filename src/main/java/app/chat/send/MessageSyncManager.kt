/*
 * Schedules per-channel message sync work onto a fixed pool of worker threads and tears that work
 * down. sendCommand finds or creates one MessageSyncRunner per channel URL, appends the event to
 * that runner's own queue and offers the runner to the shared paramsQueue. The pool runs one
 * SyncWorkerLoop per worker, each given this manager. cancelAll sizes the pool from the app's sync
 * config and, when the size changes, rebuilds the pool and replays every pending event. Every
 * method here that changes the runner map, the shared queue or the executor holds this object's
 * monitor.
 */
package app.chat.send

import app.async.ExecutorUtils
import app.async.NamedThreadFactory
import app.data.ChannelManager
import app.channel.group.GroupChannel
import app.channel.group.selectField
import app.core.Observable
import app.logging2.LogCategory.MESSAGE_SYNC
import app.logging2.Logger2
import app.stats.StatManager
import event.Broadcaster
import app.sync.SyncEvent
import app.sync.MessageSyncResult as SyncResult
import sdk.connection.SendbirdContext as SdkContext
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.min

internal class MessageSyncManager(
    @JvmField internal val context: SdkContext,
    private val channelManager: ChannelManager,
    @JvmField internal val statsCollectorManager: StatManager
) : MessageRepositoryListener, Observable<MessageSyncManager.MessageSyncCallback> {
    private var syncExecutor: ExecutorService? = null
    private val lifeCycleBroadcaster = Broadcaster<MessageSyncCallback>()
    @JvmField
    internal val workerCount = AtomicInteger(0)
    @JvmField
    internal val paramsQueue = LinkedBlockingDeque<MessageSyncRunner>()

    /**
     * Runners keyed by channel URL.
     */
    private val runnersByChannel = ConcurrentHashMap<String, MessageSyncRunner>()

    override fun cancelAll() {
        // The config value is clamped to MAX_API_CALL, so a configured 10 gives 4. A missing
        // config gives 0, which leads to disconnect unless the stored count is already 0.
        val maxApiCall = min(context.appInfo?.messageSyncConfig?.maxApiCall ?: 0, MAX_API_CALL)
        synchronized(this) {
            Logger2.debugWithTag(MESSAGE_SYNC, "MessageSyncManager::startMessageSync(). maxApiCall: $maxApiCall")
            Logger2.debugWithTag(MESSAGE_SYNC, "MessageSyncManager::startMessageSync(). disabled: false")
            when {
                !context.useCache.get() -> disconnect()
                (context.currentUser == null) -> {
                    Logger2.debugWithTag(MESSAGE_SYNC, "-- return (A user is not exists. Connection must be made first.)")
                    disconnect()
                }
                channelManager.channelCache.isReducingDbSize.get() -> {
                    Logger2.debugWithTag(MESSAGE_SYNC, "reducing db size. will start when done")
                    disconnect()
                }
                // getAndSet stores the new count as part of the check, so the branches below run
                // with workerCount already updated. An unchanged count leaves the pool as it is.
                workerCount.getAndSet(maxApiCall) == maxApiCall -> {
                    Logger2.debugWithTag(MESSAGE_SYNC, "same number of workers")
                }
                maxApiCall <= 0 -> {
                    disconnect()
                }
                else -> {
                    // keep pending params so they can be resubmitted to the new workers
                    val backup = mutableListOf<SyncEvent>()
                    for (params in runnersByChannel.values) {
                        backup.addAll(params.paramsQueue)
                    }
                    // Old runners are disposed and removed from the queue, and only their pending
                    // events survive. The replay below creates new runners through sendCommand.
                    for (params in runnersByChannel.values) {
                        params.dispose()
                    }
                    runnersByChannel.clear()
                    paramsQueue.clear()
                    syncExecutor?.let { ExecutorUtils.shutdown(it) }
                    val service = Executors.newFixedThreadPool(
                        maxApiCall,
                        NamedThreadFactory("msm-mse")
                    )
                    // Each slot gets its own SyncWorkerLoop, given its index and the pool it runs
                    // on.
                    for (i in 0 until maxApiCall) {
                        ExecutorUtils.submit(
                            service,
                            SyncWorkerLoop(this, i, service)
                        )
                    }
                    // Assigned before the replay, so the liveness check in sendCommand sees the
                    // new pool rather than calling cancelAll again.
                    syncExecutor = service
                    for (params in backup) {
                        // Replayed events get a fresh CacheSyncListener. Because sendCommand
                        // attaches a callback only when it creates a runner, the first replayed
                        // event of each channel sets that runner's callback.
                        val callback = CacheSyncListener(params, this)
                        @Suppress("UNCHECKED_CAST")
                        sendCommand(params, callback as app.sync.BaseSync.Callback<SyncResult?>)
                    }
                }
            }
        }
    }

    override fun putByIdentity(listener: MessageSyncCallback) = lifeCycleBroadcaster.putByIdentity(listener)

    override fun removeByIdentity(listener: MessageSyncCallback) = lifeCycleBroadcaster.removeByIdentity(listener)

    @Synchronized
    override fun disconnect() {
        Logger2.debugWithTag(MESSAGE_SYNC, "MessageSyncManager::stopMessageSync")
        workerCount.set(0)
        for (params in runnersByChannel.values) {
            params.dispose()
        }
        runnersByChannel.clear()
        paramsQueue.clear()

        syncExecutor?.let { ExecutorUtils.shutdown(it) }
        syncExecutor = null
    }

    override fun sendCommand(
        params: SyncEvent,
        callback: app.sync.BaseSync.Callback<SyncResult?>?
    ) {
        synchronized(this) {
            // A null result from selectField counts as false. Super channels, channels without
            // message access and a disabled cache all return here without calling the callback.
            val hasSuper = params.channel.selectField(ChannelFieldSelector)
            val haveSuper = (hasSuper != null && hasSuper)
            if (!context.useCache.get() || params.channel?.canAccessMessages() != true || haveSuper) {
                return
            } else {
                val channelUrl = params.channel.url
                Logger2.debugWithTag(MESSAGE_SYNC, "MessageSyncManager:run=$params")
                synchronized(this) {
                    if (context.useCache.get()) {
                        // Restarts the pool lazily when none exists or it has died. The monitor is
                        // reentrant, so calling cancelAll while holding it does not block.
                        if (syncExecutor == null || !ExecutorUtils.isAlive(syncExecutor!!)) {
                            Logger2.debugWithTag(MESSAGE_SYNC, "restarting sync")
                            cancelAll()
                        }
                    }
                }
                var runner = runnersByChannel.get(channelUrl)
                if (runner == null) {
                    Logger2.debugWithTag(MESSAGE_SYNC, "creating new runner")
                    runner = MessageSyncRunner(
                        context,
                        channelManager,
                        params.channel.url,
                        params.channel.channelType,
                        lifeCycleBroadcaster
                    )
                    // The callback is attached only to a new runner, and callbacks passed later
                    // for a channel that already has a runner are ignored.
                    runner.callback = callback
                    runnersByChannel[channelUrl] = runner
                }
                val event = "$params"
                val queue = runner.paramsQueue
                Logger2.verbose("add($event). current count: " + queue.size)
                queue.add(params)
                paramsQueue.offer(runner)
            }
        }
    }

    override fun removeMessageIds(channelUrls: Collection<String>) {
        if (channelUrls.isEmpty()) {
            return
        }
        Logger2.debugWithTag(MESSAGE_SYNC, "dispose " + channelUrls.size + " channels")
        for (channelUrl in channelUrls) {
            // The lock is taken once per URL, so other calls can interleave between channels.
            // Matching runners are disposed both from the shared queue and from the map.
            synchronized(this) {
                Logger2.debugWithTag(MESSAGE_SYNC, "dispose $channelUrl")

                val disposeList = mutableListOf<MessageSyncRunner>()
                for (runner in paramsQueue) {
                    if (runner.channelUrl == channelUrl) {
                        disposeList.add(runner)
                    }
                }
                for (runner in disposeList) {
                    runner.dispose()
                }
                paramsQueue.removeAll(disposeList)
                runnersByChannel.remove(channelUrl)?.dispose()
            }
        }
    }

    interface MessageSyncCallback {
        /**
         * Only onStarted has a default. MessageSyncRunner broadcasts onError through the
         * broadcaster it receives from this manager.
         */
        fun onStarted() {}
        fun onFinished()
        fun onError()
    }

    companion object {
        /**
         * Upper bound on worker threads, whatever maxApiCall the config gives.
         */
        private const val MAX_API_CALL = 4
        private val ChannelFieldSelector: (GroupChannel) -> Boolean = { it.isSuper }
    }
}
