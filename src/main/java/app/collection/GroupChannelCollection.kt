/*
 * Holds the group channels matching one list query in a HashSet and serves them sorted by a
 * comparator built from the query order. Channel events are wrapped in tasks and queued on a
 * serial executor backed by one thread. upsertChannels, addChannels and deleteChannels change the
 * set under its own lock and then recompute lastChannelInfo. Once initialized, checkChanges may
 * load one more page, then requests changelogs through a ChangeLogKeyProvider that shares
 * changeLogToken and baseTimestamp. notifyCacheApplyResults2 forwards non-empty change lists to
 * changeHandler, and dispose4 stops the executor.
 */
package app.collection

import app.async.ExecutorUtils
import app.async.SerialExecutor
import app.async.ThreadUtils
import app.data.ChannelManager
import app.channel.db.ChannelRepository
import app.channel.db.ChannelSortData
import app.channel.db.ChannelSortParams
import app.channel.group.BaseChannel
import app.channel.group.ChannelType
import app.channel.group.GroupChannel
import app.channel.query.ChannelOrder
import app.channel.query.GroupChannelListQuery
import exception.ApiException
import app.logging2.Logger2
import app.prefs.AppPreferences
import account.PreferenceStore
import app.stats.StatManager
import app.util2.SyncLong
import app.util2.dispatch
import chat.listener.GroupChannelListCallback
import chat.listener.GroupChannelsCallback
import sdk.connection.SendbirdContext as ChatContext
import dispatch.ListenerDispatcher
import state2.CollectionState
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class GroupChannelCollection internal constructor(
    context: ChatContext,
    channelManager: ChannelManager,
    statCollectorManager: StatManager,
    connectionAction: ((ListenerDispatcher) -> Unit) -> Unit,
    instanceId: String,
    @JvmField internal val query: GroupChannelListQuery
) : BaseCollection(context, channelManager, statCollectorManager, connectionAction, instanceId) {

    /**
     * dispose4 sets this to null, after which notifyCacheApplyResults2 drops results.
     */
    internal var changeHandler: GroupChannelListCallback? = null
    @JvmField internal val repository2 = ChannelRepository(context, channelManager, query)
    /**
     * Backed by a single-thread executor, so queued event and load-more tasks do not run
     * concurrently with each other.
     */
    private val executor = SerialExecutor(ExecutorUtils.newSingleThreadExecutor("gcc-w"))
    @JvmField internal val hasMore = AtomicBoolean(true)
    /**
     * ChangeLogKeyProvider returns this as the token and sets it to null when clearing.
     */
    @JvmField internal val changeLogToken = AtomicReference<String?>("")
    internal val baseTimestamp = SyncLong(0L)
    /**
     * Mutated only inside synchronized(channelSet). Its iteration order is hash order, so sorted
     * views come from getSortedChannels.
     */
    @JvmField internal val channelSet = HashSet<GroupChannel>()
    /**
     * getAndSet(false) in checkChanges consumes it, so one request triggers at most one loadMore2.
     */
    @JvmField internal val needMore = AtomicBoolean()
    /**
     * Written only while the channelSet lock is held.
     */
    @JvmField internal var lastChannelInfo: ChannelSortData? = null
    @JvmField internal val requestInProgress = AtomicBoolean(false)
    private val channelSorter = ChannelSortComparator(query.order)

    init {
        setLifecycle(CollectionState.CREATED)
        registerHandlers()
    }

    /**
     * Only GroupChannel events are queued; other channel types are dropped.
     */
    override fun onChannelEvent(channel: BaseChannel, eventSource: CollectionEventType, eventDetail: CacheEventDetail) {
        if (channel is GroupChannel) {
            ThreadUtils.submitSafely(executor, ChannelUpdatedTask(channel, eventSource, eventDetail, this))
        }
    }

    override fun onCurrentUserLeft(channel: BaseChannel?, eventSource: CollectionEventType, eventDetail: CacheEventDetail?) {
        if (channel is GroupChannel) {
            ThreadUtils.submitSafely(executor, ChannelDeletedTask(channel, eventSource, eventDetail, this))
        }
    }

    /**
     * The detail must be a CacheEventDetail.SignalEvent; any other subtype fails the cast with
     * ClassCastException before anything is queued.
     */
    override fun onChannelDeleted(eventSource: CollectionEventType, detail: CacheEventDetail, url: String, channelType: ChannelType) {
        if (channelType != ChannelType.GROUP) {
            return
        }
        ThreadUtils.submitSafely(executor, ChannelEventTask(this, url, eventSource, detail as CacheEventDetail.SignalEvent))
    }

    override fun onMemberCountChanged(eventSource: CollectionEventType, eventDetail: CacheEventDetail.OnMemberCountChanged, channelList: List<GroupChannel>?) {
        // A null list counts as empty, and an empty list returns without queuing a task.
        val groupChannels = channelList.orEmpty().filterIsInstance<GroupChannel>()
        if (groupChannels.isEmpty()) {
            return
        }
        ThreadUtils.submitSafely(executor, ChannelsUpdatedTask(eventSource, eventDetail, this, groupChannels))
    }

    override fun load(forceLoad: Boolean) {
        Logger2.info(">> GroupChannelCollection::onAuthenticating().")
    }

    override fun initialize() {
        Logger2.info(">> GroupChannelCollection::onAuthenticated()")
        checkChanges()
    }

    override fun refresh(forceRefresh: Boolean) {
        Logger2.info(">> GroupChannelCollection::onDisconnected().")
    }

    /**
     * Does nothing until isInitialized. A set needMore queues one page load reported to
     * ChannelListResultCallback. The changelog request follows regardless, with no sync callback
     * and events not ignored.
     */
    fun checkChanges() {
        val needMoreChannels = needMore
        Logger2.debug("++ GroupChannelCollection::checkChanges(). needMore: ${needMoreChannels.get()}")
        if (isInitialized) {
            if (needMoreChannels.getAndSet(false)) {
                loadMore2(ChannelListResultCallback(this))
            }

            requestChangeLogs3(null, false)
        }
    }

    /**
     * A fresh ChangeLogKeyProvider supplies this collection's token and timestamp.
     * ChangelogResultHandler gets ignoreEvent and the nullable syncCallback.
     */
    fun requestChangeLogs3(syncCallback: ((GroupChannelCacheUpsertResults?) -> Unit)?, ignoreEvent: Boolean) {
        Logger2.debug("++ GroupChannelCollection::requestChangeLogs(), ignoreEvent: $ignoreEvent")
        requestInProgress.set(true)
        repository2.requestChangeLogs(
            ChangeLogKeyProvider(this),
            ChangelogResultHandler(this, ignoreEvent, syncCallback),
            true)
    }

    /**
     * For an empty list, uses the stored KEY_CHANGELOG_BASE_TS value. Otherwise uses list[0]:
     * under LATEST_LAST_MESSAGE with a cached last message, it takes that message's createdAt,
     * else the channel's createdAt. Example: a channel created at 1000 with its last message at
     * 5000 gives 5000; without a cached message it gives 1000.
     */
    fun updateBaseTimestamp(list: ArrayList<GroupChannel>) {
        if (list.isEmpty()) {
            val prefsReader = PreferenceStore.PrefsReader
            val prefs = AppPreferences.preferences
            val l = AppPreferences.getLong("KEY_CHANGELOG_BASE_TS")
            Logger2.devFormat("changelogBaseTs=%s", l)
            // A missing or zero stored value leaves baseTimestamp untouched.
            if (l != null && l != 0L) {
                baseTimestamp.setIfUnchangedOrGreater(l)
            }
        } else {
            val firstChannel = list[0]
            if (query.order == ChannelOrder.LATEST_LAST_MESSAGE) {
                firstChannel.cachedLastMessage?.let {
                    Logger2.devFormat("===== last message=${it.messageId}, createdAt=${it.createdAt}")
                    baseTimestamp.setIfUnchangedOrGreater(it.createdAt)
                    return
                }
            }
            baseTimestamp.setIfUnchangedOrGreater(firstChannel.createdAt)
        }
    }

    /**
     * Example: for [A, B] where the calculator yields ADD for A and DELETE for B, A is added to
     * the set and B removed, and the result is added [A], updated [], deleted [B].
     */
    fun upsertChannels(source: CollectionEventType, detail: CacheEventDetail, channels: List<GroupChannel>): GroupChannelCacheUpsertResults {
        Logger2.devFormat("source: $source, detail: $detail, channels: ${channels.size}")
        // Empty input touches neither the set, the order store nor the seen URLs.
        if (channels.isEmpty()) {
            return GroupChannelCacheUpsertResults(source, detail, emptyList(), emptyList(), emptyList())
        }
        val groupedByAction = LinkedHashMap<UpdateAction, MutableList<GroupChannel>>()
        // This loop does not change lastChannelInfo, so every channel is classified against its
        // value from before this call's own adds. LinkedHashMap keeps input order within each
        // action.
        channels.forEach { ch ->
            val params = ChannelSortParams(
                query.order,
                ch,
                lastChannelInfo,
                hasMoreChannels(),
                channelSet.isEmpty(),
                query::matches
            ) { synchronized(channelSet) { channelSet.contains(it) } }
            // Actions other than ADD, UPDATE or DELETE are grouped but reach no result list and
            // change no state.
            groupedByAction.getOrPut(UpdateActionCalculator.calculateUpdateAction2(params)) { ArrayList() }
                .add(ch)
        }
        val added = groupedByAction[UpdateAction.ADD] ?: emptyList()
        val updated = groupedByAction[UpdateAction.UPDATE] ?: emptyList()
        val deleted = groupedByAction[UpdateAction.DELETE] ?: emptyList()
        // The order store hears of this batch only if it already holds synced URLs for this order.
        if (manager.channelCache.orderStore.getSyncedChannelUrls(query.order).isNotEmpty()) {
            manager.channelCache.orderStore.onSyncDone(query.order, (added + updated).mapTo(ArrayList()) { it.url }, deleted.map { it.url })
        }
        // Added and updated URLs join the seen set. Deleted URLs leave it.
        groupedByAction.forEach { (action, channels) ->
            val urls = channels.mapTo(ArrayList<String>(channels.size)) { it.url }
            with(repository2.getSeenChannelUrls()) {
                when (action) {
                    UpdateAction.ADD, UpdateAction.UPDATE -> addAll(urls)
                    UpdateAction.DELETE -> removeAll(urls)
                    else -> Unit
                }
            }
        }
        addChannels(added)
        Logger2.debug("updating channels: ${updated.size}")
        if (updated.isNotEmpty()) {
            synchronized(channelSet) {
                // HashSet.addAll keeps an existing equal element, so removing first swaps in the
                // new instances. Updated channels not already present stay out.
                if (channelSet.removeAll(updated)) {
                    channelSet.addAll(updated)
                }
                lastChannelInfo = getSortedChannels().lastOrNull()?.let {
                    ChannelSortData(it.lastEventAt, it.createdAt, it.cachedLastMessage, it.name, it.url)
                }
            }
        }
        deleteChannels(deleted)
        return GroupChannelCacheUpsertResults(source, detail, added, updated, deleted).also { result ->
            Logger2.devFormat("upsert result when last channel is not included: $result")
        }
    }

    fun addChannels(list: List<GroupChannel>) {
        Logger2.debug("adding channels: ${list.size}")
        if (list.isNotEmpty()) {
            synchronized(channelSet) {
                val sortedChannels: List<GroupChannel>
                // Removing first lets the new instances replace equal ones, which addAll alone
                // would keep.
                channelSet.removeAll(list)
                channelSet.addAll(list)
                sortedChannels = getSortedChannels()

                // lastChannelInfo tracks the last channel in sort order, or null when the set is
                // empty. upsertChannels classifies against it.
                lastChannelInfo = sortedChannels.lastOrNull()?.let {
                    ChannelSortData(it.lastEventAt, it.createdAt, it.cachedLastMessage, it.name, it.url)
                }
            }
        }
    }

    /**
     * Returns whether the set changed. Example: deleting [A, B] with only A present returns true;
     * with neither present it returns false, though the order store is still notified. An empty
     * list returns false without notifying.
     */
    fun deleteChannels(list: List<GroupChannel>): Boolean {
        Logger2.debug("deleting channels: ${list.size}")
        if (list.isEmpty()) {
            return false
        } else {
            manager.channelCache.orderStore.onSyncDone(query.order, null, list.mapTo(ArrayList(list.size)) { it.url })
            synchronized(channelSet) {
                val changed = channelSet.removeAll(list)
                lastChannelInfo = getSortedChannels().lastOrNull()?.let {
                    ChannelSortData(it.lastEventAt, it.createdAt, it.cachedLastMessage, it.name, it.url)
                }
                return changed
            }
        }
    }

    /**
     * Copies under the lock and sorts the copy outside it; returns an empty list after disposal.
     */
    fun getSortedChannels(): List<GroupChannel> = if (isDisposed) {
        emptyList()
    } else {
        synchronized(channelSet) {
            channelSet.toList()
        }.sortedWith(channelSorter)
    }

    /**
     * Held under stateLock, so teardown is one step for anyone else locking it. Afterwards hasMore
     * is false, so loadMore2 no longer queues tasks.
     */
    override fun dispose4(preserveCollection: Boolean) {
        synchronized(stateLock) {
            Logger2.debug(">> GroupChannelCollection::cleanUp($preserveCollection)")
            super.dispose4(preserveCollection)
            changeHandler = null
            executor.cancel(true)
            executor.shutdown()
            repository2.dispose()
            hasMore.set(false)
        }
    }

    fun hasMoreChannels() = if (isDisposed) {
        false
    } else {
        hasMore.get()
    }

    /**
     * Without more pages, or after disposal, this answers without queuing. A disposed collection
     * gives a null list and ApiException code 800600; otherwise it gives an empty list and no
     * error.
     */
    fun loadMore2(callback: GroupChannelsCallback) {
        // first and last follow HashSet iteration order, not sort order.
        Logger2.debug(">> GroupChannelCollection::loadMore($instanceId). hasMore: ${hasMoreChannels()}, disposed: ${isDisposed}, first: ${synchronized(channelSet) { channelSet.firstOrNull() }?.let { it.name to it.url }}, last: ${synchronized(channelSet) { channelSet.lastOrNull() }?.let { it.name to it.url }}")
        if (hasMoreChannels() && !isDisposed) {
            ThreadUtils.submitSafely(executor, GroupChannelLoadMoreTask(this, callback))
        } else {
            callback.dispatch {
                if (isDisposed) it.onResult(null, ApiException("Collection has been disposed.", 800600))
                else it.onResult(emptyList(), null)
            }
        }
    }

    /**
     * Sends non-empty lists in the order created, updated, deleted; deletions reach onFailed as
     * URLs. Nothing is sent without a handler or before initialization.
     */
    fun notifyCacheApplyResults2(result: GroupChannelCacheUpsertResults) {
        val handler2 = changeHandler
        Logger2.devFormat("notifyCacheApplyResults(result: $result) isLive=${isInitialized}, handler=$handler2")

        // Reading changeHandler once keeps this call on one handler even if dispose4 clears it
        // meanwhile.
        val gccCallback: GroupChannelListCallback = handler2?.takeIf { isInitialized } ?: return
        val added = result.addedChannels
        val callback = gccCallback
        with(added) {
            if (isNotEmpty()) {
                Logger2.info("notify added[${result.cacheContext.source}]: ${size}")
                callback.dispatch { it.onCreated(result.cacheContext, added) }
            }
            val updated = result.updatedChannels
            val collection = updated
            if (updated.isNotEmpty()) {
                Logger2.info("notify updated[${result.cacheContext.source}]: ${updated.size}")
                callback.dispatch { it.onUpdated(result.cacheContext, updated) }
            }
            if (result.deletedChannels.isNotEmpty()) {
                val deleted = result.deletedChannels
                Logger2.info("notify deleted[${result.cacheContext.source}]: ${deleted.size}")
                val deletedUrls = deleted.mapTo(ArrayList(deleted.size)) { it.url }

                if (isInitialized) {
                    callback.dispatch { it.onFailed(result.cacheContext, deletedUrls) }
                }
            }
            if (isEmpty() && collection.isEmpty()) {
                result.deletedChannels.isEmpty()
            }
        }
    }
}
