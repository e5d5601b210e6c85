/*
 * Coordinates background syncing of the group channel list for each sort order, and switches to
 * changelog syncing once one order finishes. createChannelSync registers one ChannelSync per
 * order. startChannelSync submits each registered sync to its own single-thread executor, along
 * with a changelog sync when asked. onSyncDone and setSyncCompleted record progress in
 * AppPreferences: the url lists for each order while syncing, then a completion flag and the order
 * that finished first. Those values are read back at startup and on reconnect. Per-order oldest
 * data is guarded by orderLocks, while start, create and stop share the instance monitor.
 */
package app.channel.db

import app.data.ChannelManager

import app.async.NamedThreadFactory
import app.channel.group.DeskChannelFilter
import app.channel.group.GroupChannel
import app.channel.group.MetaDataFilter
import chat.query.params.ChangeLogsParams
import chat.query.params.ChannelListParams
import app.channel.query.ChannelHiddenFilter
import app.channel.query.ChannelOrder
import app.channel.query.ChannelOrder.CHANNEL_NAME_ALPHABETICAL
import app.channel.query.ChannelOrder.CHRONOLOGICAL
import app.channel.query.ChannelOrder.LATEST_LAST_MESSAGE
import app.channel.query.ChannelOrder.METADATA_VALUE_ALPHABETICAL
import app.channel.query.GroupChannelListQuery
import app.data.ChannelDataSource
import app.logging2.LogCategory
import app.logging2.LogLevel
import app.logging2.Logger2
import app.prefs.AppPreferences
import app.stats.StatManager
import app.sync.BaseSync
import app.sync.ChannelChangeLogsSync
import app.sync.ChannelSync
import util.IdGenerator
import sdk.connection.SendbirdContext
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

internal class ChannelSyncManager(
    @JvmField internal val context: SendbirdContext,
    private val channelManager: ChannelManager,
    @JvmField internal val channelDataSource: ChannelDataSource,
    @JvmField internal val statCollectorManager: StatManager
) : ChannelSyncer {

    /**
     * Unique to each instance, so adding and removing on the connection broadcaster only touches
     * this manager's listener.
     */
    internal val connectionHandlerId = "CSM_CONNECTION_HANDLER_ID_${IdGenerator.generate()}"

    companion object {
        /**
         * Floor for the page size of sync queries. buildSyncQuery raises any smaller query limit
         * to this value.
         */
        internal const val minLimit = 40
    }

    /**
     * Holds at most one ChannelSync per order. createChannelSync never replaces an entry that is
     * RUNNING.
     */
    private val querySyncs = ConcurrentHashMap<ChannelOrder, ChannelSync>() // sync query order 별
    @JvmField internal val changelogSyncs = ConcurrentHashMap<ChannelOrder, ChannelChangeLogsSync>() // sync query order 별
    /**
     * Restored from preferences at startup and grown by onSyncDone until the whole sync is
     * complete.
     */
    @JvmField internal val syncedChannelUrls = ConcurrentHashMap<ChannelOrder, Set<String>>() // sync 중들어 오는 채널 url 저장용
    /**
     * Written by setupOldestChannelData and read by getOldestChannelData, both under the order's
     * lock.
     */
    private val oldestChannelData = ConcurrentHashMap<ChannelOrder, ChannelSortData>() // query order 별 built-in sort 기준이 내려 가는 list 의 마지막 정보
    /**
     * One monitor per order, indexed by numValue, so every order's numValue must lie between 0 and
     * one less than the number of orders.
     */
    @JvmField internal val orderLocks = ArrayList<Any>(ChannelOrder.values().size).apply { ChannelOrder.values().forEach { add(Any()) } }
    /**
     * Orders whose query sync has been submitted. startQuerySync adds to it, and stopQuerySync
     * empties it.
     */
    @JvmField internal val runningOrders = mutableSetOf<ChannelOrder>()

    /**
     * Reports the submission state kept in runningOrders, not the sync's lifecycle.
     */
    override fun isSyncRunning(order: ChannelOrder): Boolean {
        return runningOrders.contains(order).also {
            Logger2.verbose("sync running in order $order : $it")
        }
    }

    /**
     * Returns null until setupOldestChannelData has resolved at least one cached channel for the
     * order.
     */
    override fun getOldestChannelData(order: ChannelOrder): ChannelSortData? =
        synchronized(orderLocks[order.numValue]) {
            oldestChannelData[order]
        }


    /**
     * When a previous sync already finished, nothing is restored. Otherwise each order's stored
     * url list becomes its synced set, and its oldest entry is recomputed.
     */
    init {
        if (isChannelSyncComplete()) {
            Logger2.infoWithTag(LogCategory.CHANNEL_SYNC, "Not loading any synced channel urls. sync is already complete.")
        } else {
            // last message 기준 채널 sync 를 완료한 채널 url 이 있을경우 불러 옴.
            AppPreferences.getString("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE")?.takeIf { it.isNotEmpty() }?.let {
                // For example, a stored "u1,u2" becomes the set {u1, u2}.
                val urls = it.split(",")
                Logger2.error(LogCategory.CHANNEL_SYNC, "last message : ${urls.joinToString(prefix = "[", postfix = "]")}")
                syncedChannelUrls[LATEST_LAST_MESSAGE] = urls.toSet()
            }

            // chronological 기준 채널 sync 를 완료한 채널 url 이 있을경우 불러 옴.
            AppPreferences.getString("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL")?.takeIf { it.isNotEmpty() }?.let {
                val urls = it.split(",")
                Logger2.error(LogCategory.CHANNEL_SYNC, "chronological : ${urls.joinToString(prefix = "[", postfix = "]")}")
                syncedChannelUrls[CHRONOLOGICAL] = urls.toSet()
            }

            // alphabetical 기준 채널 sync 를 완료한 채널 url 이 있을경우 불러 옴.
            AppPreferences.getString("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL")?.takeIf { it.isNotEmpty() }?.let {
                val urls = it.split(",")
                Logger2.error(LogCategory.CHANNEL_SYNC, "alpha: ${urls.joinToString(prefix = "[", postfix = "]")}")
                syncedChannelUrls[CHANNEL_NAME_ALPHABETICAL] = urls.toSet()
            }

            // Each oldest-entry computation runs under its own order's lock, the same one
            // onSyncDone and getOldestChannelData use.
            synchronized(orderLocks[LATEST_LAST_MESSAGE.numValue]) {
                setupOldestChannelData(LATEST_LAST_MESSAGE)
            }

            synchronized(orderLocks[CHRONOLOGICAL.numValue]) {
                setupOldestChannelData(CHRONOLOGICAL)
            }

            synchronized(orderLocks[CHANNEL_NAME_ALPHABETICAL.numValue]) {
                setupOldestChannelData(CHANNEL_NAME_ALPHABETICAL)
            }
        }
    }

    /**
     * Shares the instance monitor with createChannelSync and stopChannelSync. With caching off, or
     * with no current user, it tears everything down. Otherwise it registers the reconnect
     * listener, which calls back here with syncChangelogs true.
     */
    @Synchronized
    override fun startChannelSync(syncChangelogs: Boolean) {
        Logger2.logMostDetailed(LogCategory.CHANNEL_SYNC,
            LogLevel.DEBUG to ">> ChannelSyncManager::startChannelSync(). useCache: ${context.useCache.get()}, userId: ${context.currentUser?.userId}",
            LogLevel.INTERNAL to ">> ChannelSyncManager::startChannelSync(). useCache: ${context.useCache.get()}, disabled: false, userId: ${context.currentUser?.userId}"
        )

        if (context.useCache.get()) {
            if ((context.currentUser == null)) {
                Logger2.infoWithTag(LogCategory.CHANNEL_SYNC, "-- return (A user is not exists. Connection must be made first.)")
                stopChannelSync()
                return
            }

            context.connectionBroadcaster.add(connectionHandlerId, ConnectionSyncListener(this))

            // 저장된 값이 없으면 null 로 남아 채널 sync 를 수행한다.
            val sorderNumValue = AppPreferences.getInt("KEY_FASTEST_COMPLETED_ORDER")
            // A stored number that matches no order falls back to LATEST_LAST_MESSAGE. When no
            // number is stored, sorder stays null, which forces the query-sync branch even if the
            // completion flag is set.
            val sorder = sorderNumValue?.let { numValue ->
                ChannelOrder.values().find { numValue == it.numValue } ?: LATEST_LAST_MESSAGE
            }

            // After completion, only changelogs are synced, and only for the order that finished
            // first.
            if (isChannelSyncComplete() && sorder != null) {
                if (syncChangelogs) {
                    startChangelogsSync(sorder)
                }
            } else { // 채널 sync 를 수행해야함.
                // Only orders registered through createChannelSync are started. With none
                // registered, this branch starts nothing, not even changelogs.
                querySyncs.forEach { (order, channelSync) ->
                    Logger2.infoWithTag(LogCategory.CHANNEL_SYNC, "order: $order, channelSync running: $channelSync")
                    // Starts the order when it was never submitted or when its sync is not
                    // RUNNING, for example still CREATED.
                    if (!runningOrders.contains(order) || (channelSync.lifeCycle != BaseSync.LifeCycle.RUNNING)) {
                        startQuerySync(channelSync, order)
                    }

                    if (syncChangelogs) {
                        startChangelogsSync(order)
                    }
                }
            }
        } else {
            stopChannelSync()
        }
    }

    /**
     * Returns an empty set for orders that were never started or restored.
     */
    override fun getSyncedChannelUrls(order: ChannelOrder): Set<String> {
        return syncedChannelUrls[order].orEmpty()
    }

    /**
     * Does nothing once sync is complete. Otherwise it merges the added urls into the order's set,
     * persists the set, and recomputes the order's oldest entry.
     */
    override fun onSyncDone(order: ChannelOrder, added: ArrayList<String>?, removed: List<String>?) {
        val syncCompleted = isChannelSyncComplete()
        Logger2.infoWithTag(LogCategory.CHANNEL_SYNC, "syncDone: $syncCompleted, order : $order, added : ${added?.size}")
        if (syncCompleted) return

        // 실행 중이었던 order 의 sync 가 완료되었을때 order에 따라서 저장 해야할 url 이 달라진다.
        syncedChannelUrls[order] = syncedChannelUrls[order].orEmpty().toMutableSet().apply {
            if (added != null) {
                addAll(added)
            }
        }

        when (order) {
            LATEST_LAST_MESSAGE -> {
                AppPreferences.putString("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE", syncedChannelUrls[order].orEmpty().joinToString(","))
            }
            CHRONOLOGICAL -> {
                AppPreferences.putString("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL", syncedChannelUrls[order].orEmpty().joinToString(","))
            }
            CHANNEL_NAME_ALPHABETICAL -> {
                AppPreferences.putString("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL", syncedChannelUrls[order].orEmpty().joinToString(","))
            }
            else -> {
                AppPreferences.putString("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL", syncedChannelUrls[order].orEmpty().joinToString(","))
            }
        }

        synchronized(orderLocks[order.numValue]) {
            setupOldestChannelData(order)
        }
    }

    /**
     * Always builds and returns a new sync, but registers it only when the order has no RUNNING
     * sync. Otherwise the caller gets a sync that startChannelSync never launches.
     */
    @Synchronized
    override fun createChannelSync(query: GroupChannelListQuery): ChannelSync {
        Logger2.infoWithTag(LogCategory.CHANNEL_SYNC, "createChannelSync. query order: ${query.order}")
        val channelSync = ChannelSync(context, channelManager, buildSyncQuery(query), "csm_${query.order}").apply {
            // Automatic recovery is off. Restarts happen through startChannelSync, including after
            // a reconnect.
            this.autoRecover = false
        }
        val order = query.order
        val current = querySyncs[order]
        // 실행 중인 sync 는 교체하지 않는다.
        if (current == null || current.lifeCycle != BaseSync.LifeCycle.RUNNING) {
            Logger2.infoWithTag(LogCategory.CHANNEL_SYNC, "set new channelSync for order: ${query.order}")
            querySyncs[order] = channelSync
        }
        return channelSync
    }

    /**
     * One flag for all orders. It is set when any order completes and is never cleared in this
     * class.
     */
    override fun isChannelSyncComplete(): Boolean = AppPreferences.getBoolean("KEY_CHANNEL_SYNC_COMPLETE") == true

    /**
     * Returns 0 when no sync is registered for the order.
     */
    override fun getRetryCount(order: ChannelOrder): Int = querySyncs[order]?.retryCount ?: 0

    /**
     * Rebuilds the caller's query for syncing: same order, all hidden states, at least minLimit
     * per page, and desk and AI agent channels included. It starts from the token stored under the
     * order's sync token key, or an empty token when none is stored.
     */
    fun buildSyncQuery(query: GroupChannelListQuery): GroupChannelListQuery {
        val order = query.order
        val token = AppPreferences.getString(order.syncTokenKey()) ?: ""
        // For example, a limit of 20 becomes 40, while 100 stays 100.
        val limit = Math.max(query.limit, minLimit)
        val listParams = ChannelListParams(
            order = order,
            hiddenChannelFilter = ChannelHiddenFilter.ALL,
            limit = limit
        ).apply {
            // Chat notification inclusion applies only to last-message order, and the metadata key
            // only to metadata order.
            when (order) {
                LATEST_LAST_MESSAGE -> {
                    includeChatNotification = AppPreferences.getBoolean("KEY_CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS") ?: false
                }
                METADATA_VALUE_ALPHABETICAL -> {
                    this.metaDataOrderKey = query.metaDataOrderKey
                }
                else -> {
                }
            }
            aiAgentChannelFilter = MetaDataFilter.INCLUDE
            deskChannelFilter = DeskChannelFilter.INCLUDE
        }

        return GroupChannelListQuery(context, channelManager, listParams).apply { this.token = token }
    }

    /**
     * Marks the whole sync complete, stores this order for later changelog syncs, drops every
     * per-order url list and stops all query syncs. After this, onSyncDone, setupOldestChannelData
     * and startQuerySync return early.
     */
    fun setSyncCompleted(order: ChannelOrder) {
        Logger2.infoWithTag(LogCategory.CHANNEL_SYNC, ">> ChannelSyncManager::setSyncCompleted() order=$order")
        AppPreferences.putBoolean("KEY_CHANNEL_SYNC_COMPLETE", true)
        val numOrder = when (order) {
            LATEST_LAST_MESSAGE -> order.numValue
            CHRONOLOGICAL -> order.numValue
            CHANNEL_NAME_ALPHABETICAL -> order.numValue
            else -> order.numValue
        }

        AppPreferences.putInt("KEY_FASTEST_COMPLETED_ORDER", numOrder)
        AppPreferences.remove("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL")
        AppPreferences.remove("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE")
        AppPreferences.remove("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL")

        stopQuerySync()
    }

    /**
     * Every caller here holds the order's lock. The method looks up each synced url in the data
     * source and skips missing or non-group channels. It sorts the rest with
     * OldestChannelComparator and stores the first one; if none resolve, the previous entry stays.
     */
    fun setupOldestChannelData(order: ChannelOrder) {
        Logger2.debug("setupOldestChannelComparisonData: $order, syncCompleted: ${isChannelSyncComplete()}")
        if (isChannelSyncComplete()) return

        syncedChannelUrls[order]?.let { channelUrls ->
            channelUrls.mapNotNull { channelDataSource.getChannel(it) as? GroupChannel }
        }.orEmpty()
            .sortedWith(OldestChannelComparator(order))
            .firstOrNull()?.let { currentOldest ->

                oldestChannelData[order] = ChannelSortData(
                    sortIndex = currentOldest.lastEventAt,
                    createdAt = currentOldest.createdAt,
                    lastMessage = currentOldest.cachedLastMessage,
                    name = currentOldest.name,
                    url = currentOldest.url
                )
                Logger2.verbose("new oldest data for $order = ${oldestChannelData[order]}")
            }
    }


    /**
     * Returns early while this order's changelog sync is CREATED or RUNNING. Each start gets a new
     * token handler bound to the order and its own single-thread executor.
     */
    fun startChangelogsSync(order: ChannelOrder) {
        Logger2.infoWithTag(LogCategory.CHANNEL_SYNC, "ChannelChangeLogsSync start: $order")
        if (changelogSyncs[order]?.lifeCycle in setOf(BaseSync.LifeCycle.CREATED, BaseSync.LifeCycle.RUNNING)) {
            Logger2.infoWithTag(LogCategory.CHANNEL_SYNC, "ChannelChangeLogsSync already running: $order")
            return
        }

        val params = ChangeLogsParams().apply {
            includeChatNotification = AppPreferences.getBoolean("KEY_CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS") ?: false
            aiAgentChannelFilter = MetaDataFilter.INCLUDE
            deskChannelFilter = DeskChannelFilter.INCLUDE
        }
        val handler = ChangelogTokenHandler(this, order)
        val changelogsSync = ChannelChangeLogsSync(context, channelManager, params, handler, keepInMem = false).apply {
            this.includeMetadata = false
        }
        // Registered before submitting, and removed again if submission throws.
        changelogSyncs[order] = changelogsSync

        Executors.newSingleThreadExecutor(NamedThreadFactory("csm-clse")).let {
            try {
                it.submit(ChannelChangeLogsSyncRunnable(changelogsSync, order, this))
            } catch (e: Exception) {
                Logger2.error(LogCategory.CHANNEL_SYNC, "submit changelogsSync for $order  error: ${Logger2.stackTraceOf(e)}.")
                changelogSyncs.remove(order)
            } finally {
                // shutdown lets the submitted task finish but accepts no further tasks, so the
                // executor's thread ends with the task.
                it.shutdown()
            }
        }
    }

    /**
     * Marks the order running before submitting, so startChannelSync skips it while its sync is
     * RUNNING.
     */
    fun startQuerySync(channelSync: ChannelSync, order: ChannelOrder) {
        Logger2.infoWithTag(LogCategory.CHANNEL_SYNC, ">> ChannelSyncManager::startQuerySync() order=$order. syncCompleted: ${isChannelSyncComplete()}")
        if (isChannelSyncComplete()) return

        // Makes sure a set exists, so onSyncDone and SyncedChannelFilter find an empty set rather
        // than none.
        if (syncedChannelUrls.containsKey(order).not()) {
            syncedChannelUrls[order] = HashSet()
        }

        runningOrders.add(order)
        Executors.newSingleThreadExecutor(NamedThreadFactory("csm-cse")).let {
            try {
                it.submit(ChannelSyncRunnable(order, channelSync, this))
            } catch (e: Exception) {
                Logger2.error(LogCategory.CHANNEL_SYNC, "submit channelSync for $order error: ${Logger2.stackTraceOf(e)}.")
                // Registers a new sync built from the failed one's query, unless the current sync
                // is RUNNING. The running mark is then cleared so the next start tries again.
                createChannelSync(channelSync.query) // 재생성.
                runningOrders.remove(order)
            } finally {
                it.shutdown()
            }
        }
    }

    /**
     * Disposes every changelog sync and empties the map, so startChangelogsSync builds new ones on
     * its next call.
     */
    fun stopChangelogsSync() {
        Logger2.infoWithTag(LogCategory.CHANNEL_SYNC, ">> ChannelSyncManager::stopChangelogsSync(). sync done: ${isChannelSyncComplete()}")
        changelogSyncs.forEach { (_, channelChangeLogsSync) ->
            channelChangeLogsSync.dispose()
        }
        changelogSyncs.clear()
    }

    /**
     * Also clears runningOrders, so isSyncRunning reports false for every order afterwards.
     */
    fun stopQuerySync() {
        Logger2.infoWithTag(LogCategory.CHANNEL_SYNC, ">> ChannelSyncManager::stopQuerySync(). sync done: ${isChannelSyncComplete()}")
        querySyncs.forEach { (_, channelSync) ->
            channelSync.dispose()
        }

        querySyncs.clear()
        runningOrders.clear()
    }

    /**
     * Full teardown that also removes the reconnect listener, so a later reconnect no longer
     * restarts syncing.
     */
    @Synchronized
    override fun stopChannelSync() {
        Logger2.infoWithTag(LogCategory.CHANNEL_SYNC, ">> ChannelSyncManager::stopChannelSync(). sync done: ${isChannelSyncComplete()}")
        stopQuerySync()
        stopChangelogsSync()
        context.connectionBroadcaster.remove(connectionHandlerId)
    }
}
