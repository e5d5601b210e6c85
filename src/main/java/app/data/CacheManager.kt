/*
 * Gathers the chat SDK's local cache behind one object: it builds a message store, a channel
 * store, a user store, a channel sync manager and a message sync manager from the same context and
 * cache database, and forwards most calls to one of them. A few methods combine stores: deleting
 * channels also drops their message ids and messages, and loading or fetching messages also caches
 * their senders. Saving messages broadcasts each resulting change to the `dataUpdater` listeners.
 * Emptying is kept to one run at a time by a one-permit semaphore, which the emptying task takes
 * and `finishEmptying` gives back.
 */
package app.data

import app.cache.local.LocalCacheConfig
import app.channel.group.BaseChannel
import app.channel.group.ChannelType
import app.channel.group.ChannelUtils
import app.channel.group.GroupChannel
import app.channel.group.OpenChannel
import com.google.gson.JsonObject
import com.sendbird.android.user.User
import sdk.connection.SendbirdContext
import exception.SendbirdException
import app.channel.db.ChannelSortData
import app.channel.db.ChannelSyncManager
import app.channel.db.ChannelSyncer
import app.channel.db.ChannelResultListener
import event.Broadcaster
import chat.message.BaseMessage
import chat.message.ThreadInfoUpdateEvent as Event
import chat.message.MessageStatus
import chat.message.ReactionEvent
import chat.message.SendingStatus
import app.chat.send.MessageRepositoryListener
import app.chat.send.MessageSyncManager
import chat.query.params.MessageListParams
import poll.Poll
import poll.PollUpdateEvent
import poll.PollVoteEvent
import app.channel.query.ChannelOrder
import app.channel.query.GroupChannelListQuery
import app.session.RequestQueue
import app.stats.StatManager
import app.sync.BaseSync
import app.sync.ChannelSync
import app.sync.SyncEvent
import app.sync.MessageSyncResult as SyncResult
import units.ByteUnit
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean

/**
 * `channelProvider` and `statManager` are used only to build the stores below, while `dataUpdater`
 * receives the message changes that saving produces.
 */
class CacheManager internal constructor(
    val appContext: SendbirdContext,
    val connectionHandler: RequestQueue,
    channelProvider: ChannelManager,
    val session: CacheDatabase,
    statManager: StatManager,
    val dataUpdater: Broadcaster<ChannelResultListener>
) : MessageDataSource,
    ChannelDataSource,
    UserDataSourceContract,
    ChannelSyncer,
    MessageRepositoryListener {
    /**
     * All message reads and writes below go through this store, which works on the same cache
     * database (`session`) as the channel and user stores.
     */
    val messageDataSource: MessageDataSource = MessageCacheDataSource(appContext, session)
    /**
     * The init block casts this back to `ChannelCacheManager`, so this must stay an instance of
     * that class or construction fails with a ClassCastException.
     */
    val channelRepository: ChannelDataSource = ChannelCacheManager(appContext, session, channelProvider)
    val userStore: UserDataSourceContract = UserDataSource(appContext, session)
    /**
     * This reads `channelRepository`, so it has to stay declared after it: Kotlin runs property
     * initializers in order, and an earlier use would see the field still unset.
     */
    val orderStore: ChannelSyncer = ChannelSyncManager(appContext, channelProvider, channelRepository, statManager)
    val syncStore: MessageRepositoryListener = MessageSyncManager(appContext, channelProvider, statManager)
    /**
     * Built with `this` while the constructor is still running, then registered on the channel
     * store in the init block.
     */
    val resetListener = CacheResetListener(this)
    val initialized = AtomicBoolean()

    /** Set while the cache deletes old messages to get under its size limit. */
    @JvmField
    val isReducingDbSize = AtomicBoolean()
    /**
     * Computed once at construction from the options' cache config, with the configured size
     * turned from megabytes into bytes, so changing the options later does not change this limit.
     */
    val maxCacheSize = ByteUnit.MEGABYTE.toByte(appContext.options.cacheConfig.maxSize)

    /** The order the emptying clears channels in unless the cache config's custom order gives a comparator. */
    @JvmField
    val defaultComparator = ChannelAgeComparator()

    /** Held while the cache empties ([CacheEmptyingTask]), so one emptying runs at a time. */
    @JvmField
    val emptyLock = Semaphore(1)

    /** The end of an emptying: the next one may start. */
    fun finishEmptying() = emptyLock.release()

    /**
     * Runs after every property initializer above, so both `channelRepository` and `resetListener`
     * already exist here.
     */
    init {
        (channelRepository as ChannelCacheManager).registerBroadcastListener(resetListener)
    }

    override fun loadAllChannelsWithoutMemCache(): List<BaseChannel> = channelRepository.loadAllChannelsWithoutMemCache()
    override fun getGroupChannels(): List<GroupChannel> = channelRepository.getGroupChannels()
    override val allChannelsInMemory: List<BaseChannel>
        get() = channelRepository.allChannelsInMemory

    @Throws(SendbirdException::class)
    override fun createOrUpdateChannel(type: ChannelType, obj: JsonObject, isDirty: Boolean): BaseChannel =
        channelRepository.createOrUpdateChannel(type, obj, isDirty)

    @Throws(SendbirdException::class)
    override fun createChannels(type: ChannelType, payloads: List<JsonObject>): List<BaseChannel> =
        channelRepository.createChannels(type, payloads)

    /**
     * Memory only; `getOrLoadChannel` below is the form that can also read the database.
     */
    override fun getChannel(channelUrl: String): BaseChannel? = channelRepository.getChannel(channelUrl)

    /** Reads the channel again from the cache database into memory (a message collection's start). */
    fun refreshChannel(channelUrl: String) {
        // Passing true for both flags reads the channel from the database and keeps the result in
        // memory; the returned channel is dropped.
        getOrLoadChannel(channelUrl, true, true)
    }

    /** Keeps [hidden] as the cached group channel's hidden flag (a message collection's channel change). */
    fun updateChannelHiddenState(channelUrl: String, hidden: Boolean) {
        (getChannel(channelUrl) as? GroupChannel)?.isHidden = hidden
    }

    override fun getOrLoadChannel(channelUrl: String, loadFromDb: Boolean, cacheResult: Boolean): BaseChannel? =
        channelRepository.getOrLoadChannel(channelUrl, loadFromDb, cacheResult)

    /** The channels of [channelUrls] that [source] holds: memory's, else the cache database's rows (`LoadChannelsTask`). */
    fun getChannels(channelUrls: List<String>, source: DataSource): List<BaseChannel> =
        channelUrls.mapNotNull { if (source == DataSource.MEMORY) getOrLoadChannel(it, false, false) else getChannel(it) }

    /**
     * The order is message sync ids, then messages, then channel rows. The returned count comes
     * from the channel store and covers channels only, not the messages dropped on the way.
     */
    override fun deleteChannels(channelUrls: List<String>, keepMemCache: Boolean): Int {
        syncStore.removeMessageIds(channelUrls)
        clearMessages(channelUrls, null)
        return channelRepository.deleteChannels(channelUrls, keepMemCache)
    }

    /**
     * A one-channel form of `deleteChannels` that returns that method's count.
     */
    fun clearChannel(channelUrl: String, keepMemCache: Boolean): Int =
        deleteChannels(listOf(channelUrl), keepMemCache)

    override fun upsertChannels(
        channels: List<BaseChannel>,
        channelUpsertType: DataSource
    ): List<BaseChannel> = channelRepository.upsertChannels(channels, channelUpsertType)

    override fun upsertChannel(channel: BaseChannel, channelUpsertType: DataSource): BaseChannel =
        channelRepository.upsertChannel(channel, channelUpsertType)

    override fun cacheChannelInstance(channel: BaseChannel): BaseChannel = channelRepository.cacheChannelInstance(channel)

    override fun updateMessageCollectionLastAccessedAt(channelUrl: String) = channelRepository.updateMessageCollectionLastAccessedAt(channelUrl)

    override fun loadChannelsWithoutCache(query: GroupChannelListQuery, size: Int, prevResultLastChannel: GroupChannel?): List<GroupChannel> =
        channelRepository.loadChannelsWithoutCache(query, size, prevResultLastChannel)

    override fun getGroupChannelInfo(channelUrl: String): ChannelSortData? = channelRepository.getGroupChannelInfo(channelUrl)

    override fun loadChannelUrls(customTypes: List<String>): List<Pair<String, String>> =
        channelRepository.loadChannelUrls(customTypes)

    override fun hasChannel(url: String): Boolean = channelRepository.hasChannel(url)

    override fun resetMessageChunks(channelUrls: List<String>) = channelRepository.resetMessageChunks(channelUrls)

    override fun resetLastMessage(messagePurgeOffset: LinkedHashMap<String, Long>) = channelRepository.resetLastMessage(messagePurgeOffset)

    /**
     * Each pair is a channel URL and its offset; the offset may be null, and that null is passed
     * on to the message store as it is.
     */
    override fun deleteMessagesBefore(channelUrlsToOffset: List<Pair<String, Long?>>): Int =
        messageDataSource.deleteMessagesBefore(channelUrlsToOffset)

    override fun getMessageCount(channelUrl: String?, sendingStatus: SendingStatus): Int =
        messageDataSource.getMessageCount(channelUrl, sendingStatus)

    override fun isDbFileSizeBased(): Boolean = messageDataSource.isDbFileSizeBased()

    override fun deleteAllByIds(channelUrl: String, ids: List<Long>): Int =
        messageDataSource.deleteAllByIds(channelUrl, ids)

    override fun cancelMessage(message: BaseMessage) = messageDataSource.cancelMessage(message)

    /**
     * After the read, every sender of the loaded messages is written to both the memory and the
     * database user cache, so the user cache follows what was just loaded.
     */
    override fun loadMessages(ts: Long, channel: BaseChannel, params: MessageListParams, shouldJoinUserTable: Boolean): List<BaseMessage> {
        val messages = messageDataSource.loadMessages(ts, channel, params, shouldJoinUserTable)
        upsertMessageSenders(messages)
        return messages
    }

    override fun loadAllPendingMessages(): List<BaseMessage> = messageDataSource.loadAllPendingMessages()

    override fun isEmpty(): Boolean = messageDataSource.isEmpty()

    override fun loadAllLocalMessages(autoResendEnabled: Boolean) = messageDataSource.loadAllLocalMessages(autoResendEnabled)

    /**
     * A connect's first load of the database: the cached channels come into memory (where the
     * changelogs' deletions look for them) and the pending and failed messages are read, kept for
     * the auto-resender when [config] enables it.
     */
    fun loadFromDb(config: LocalCacheConfig) {
        loadAllChannelsWithoutMemCache()
        loadAllLocalMessages(config.enableAutoResend)
    }

    /**
     * Saves [messages] of [channel], caches their senders and notifies the listeners of the resulting changes.
     */
    fun updateMessagesAndNotify(messages: List<BaseMessage>, channel: BaseChannel): Boolean {
        // This calls the message store directly and not this class's own `upsertMessages`
        // override, which would broadcast the same changes a second time.
        val (shouldSync, changes) = messageDataSource.upsertMessages(messages, channel)

        // A sender is stamped with the later of the message's two times. For example, createdAt
        // 100 and updatedAt 250 give 250, and createdAt 100 and updatedAt 0 give 100. Messages
        // with no sender add no entry.
        val senders = messages.mapNotNullTo(ArrayList()) { message ->
            message.sender?.let { UserCacheParams(it, message.createdAt.coerceAtLeast(message.updatedAt)) }
        }
        // The users go into memory before the broadcast, so listeners that read a sender while
        // handling a change find the new copy.
        upsertUsers(senders, DataSource.MEMORY)

        // Each change is handed to `onQuery` of the broadcast listeners; with no changes, no
        // `onQuery` call is made.
        dataUpdater.broadcast {
            changes.forEach { onQuery(it) }
        }

        // The database copy of the senders is written only after the broadcast, so listeners are
        // told before this write.
        upsertUsers(senders, DataSource.DB)

        // `shouldSync` is the message store's first value, passed back unchanged.
        return shouldSync
    }

    /**
     * Same sender stamping as `updateMessagesAndNotify`, but written to memory and database in one
     * call, with no broadcast.
     */
    fun upsertMessageSenders(messages: List<BaseMessage>) {
        val senders = messages.mapNotNullTo(ArrayList()) { message ->
            message.sender?.let { UserCacheParams(it, message.createdAt.coerceAtLeast(message.updatedAt)) }
        }
        upsertUsers(senders, DataSource.MEMORY_AND_DB)
    }

    /** Saves [messages] of [channel]; their local changes (a message pending, sent, failed, resent) go to the local listeners, the collections. */
    override fun upsertMessages(messages: List<BaseMessage>, channel: BaseChannel): Pair<Boolean, List<MessageChangeResult>> =
        messageDataSource.upsertMessages(messages, channel).also { (_, changes) ->
            if (changes.isNotEmpty()) dataUpdater.broadcast { changes.forEach { onQuery(it) } }
        }

    /**
     * A message that is not found gives an empty list to `upsertMessageSenders`, so no user is
     * written.
     */
    override fun getMessageById(channelUrl: String, shouldJoinUserTable: Boolean, messageId: Long): BaseMessage? {
        val message = messageDataSource.getMessageById(channelUrl, shouldJoinUserTable, messageId)
        upsertMessageSenders(listOfNotNull(message))
        return message
    }

    override fun getPendingMessage(channelUrl: String, requestId: String): BaseMessage? =
        messageDataSource.getPendingMessage(channelUrl, requestId)

    override fun loadPendingMessages(channel: BaseChannel): List<BaseMessage> = messageDataSource.loadPendingMessages(channel)

    override fun loadFailedMessages(channel: BaseChannel): List<BaseMessage> = messageDataSource.loadFailedMessages(channel)

    override fun deleteMessagesOfChannels(channels: List<String>, sendingStatus: SendingStatus?): Pair<Int, Long> =
        messageDataSource.deleteMessagesOfChannels(channels, sendingStatus)

    /**
     * Drops the messages of the given channels and returns the second value reported by [deleteMessagesOfChannels].
     */
    fun clearMessages(channelUrls: List<String>, sendingStatus: SendingStatus?): Long {
        // Drops the channels' message sync ids and resets their message chunks before the rows are
        // deleted. A null `sendingStatus` is passed on to the message store unchanged.
        syncStore.removeMessageIds(channelUrls)
        channelRepository.resetMessageChunks(channelUrls)
        // Only the second value of the store's pair is returned; the first, an Int, is dropped.
        return messageDataSource.deleteMessagesOfChannels(channelUrls, sendingStatus).second
    }

    override fun markMessagesFailed(messages: List<BaseMessage>): List<MessageChangeResult> = messageDataSource.markMessagesFailed(messages)

    override fun updateReaction(channelUrl: String, event: ReactionEvent): BaseMessage? = messageDataSource.updateReaction(channelUrl, event)

    override fun updateThreadInfo(channelUrl: String, event: Event): BaseMessage? = messageDataSource.updateThreadInfo(channelUrl, event)

    override fun removeFailedMessages(channel: BaseChannel, failedMessages: ArrayList<BaseMessage>): List<String> = messageDataSource.removeFailedMessages(channel, failedMessages)

    override fun updateAllNotificationMessageStatusBefore(channelUrl: String, timestamp: Long, messageStatus: MessageStatus): Boolean = messageDataSource.updateAllNotificationMessageStatusBefore(channelUrl, timestamp, messageStatus)

    override fun updatePollToMessage(channelUrl: String, polls: ArrayList<Poll>) = messageDataSource.updatePollToMessage(channelUrl, polls)

    override fun updatePollUpdateEventToMessage(channelUrl: String, event: PollUpdateEvent) = messageDataSource.updatePollUpdateEventToMessage(channelUrl, event)

    override fun updatePollVoteEventToMessage(channelUrl: String, event: PollVoteEvent) = messageDataSource.updatePollVoteEventToMessage(channelUrl, event)

    /**
     * Only the memory caches are cleared here; the database is left as it is (`clearDb` clears
     * it).
     */
    override fun clearCache() {
        clearMemoryCache()
    }

    /**
     * Clears the channel, message and user memory caches in that order, then the open-channel
     * cache.
     */
    override fun clearMemoryCache() {
        channelRepository.clearCache()
        messageDataSource.clearMemoryCache()
        userStore.clearMemoryCache()
        // The shared OpenChannel.openChannelCache is cleared while holding its own monitor, the
        // lock other code that synchronizes on the collection also takes.
        val cachedChannels = OpenChannel.openChannelCache
        // The monitor is the cache collection itself, so this clear waits for any other code that
        // is synchronized on that same collection.
        synchronized(cachedChannels) {
            cachedChannels.clear()
        }
    }

    /**
     * All three stores are cleared before the results are combined, so a false from the channel
     * store does not skip the message or user store.
     */
    override fun clearDb(): Boolean {
        val channelsCleared = channelRepository.clearDb()
        val messagesCleared = messageDataSource.clearDb()
        val usersCleared = userStore.clearDb()
        // True only when all three stores report true.
        return channelsCleared && messagesCleared && usersCleared
    }

    override fun upsertUsers(users: ArrayList<UserCacheParams>, userUpsertType: DataSource): List<User> = userStore.upsertUsers(users, userUpsertType)

    override fun updateUsers(users: ArrayList<UserCacheParams>, userUpsertType: DataSource): List<User> = userStore.updateUsers(users, userUpsertType)

    override fun deleteUsersFromMemCache(userIds: List<String>): List<User> = userStore.deleteUsersFromMemCache(userIds)

    override fun getUserFromMemCache(userId: String): User? = userStore.getUserFromMemCache(userId)

    /**
     * From here to `sendCommand`, channel sync calls go to `orderStore` and message sync calls go
     * to `syncStore`, each unchanged.
     */
    override fun startChannelSync(syncChangelogs: Boolean) = orderStore.startChannelSync(syncChangelogs)

    override fun onSyncDone(order: ChannelOrder, added: ArrayList<String>?, removed: List<String>?) = orderStore.onSyncDone(order, added, removed)

    override fun getOldestChannelData(order: ChannelOrder): ChannelSortData? = orderStore.getOldestChannelData(order)

    override fun isSyncRunning(order: ChannelOrder): Boolean = orderStore.isSyncRunning(order)

    override fun getRetryCount(order: ChannelOrder): Int = orderStore.getRetryCount(order)

    override fun isChannelSyncComplete(): Boolean = orderStore.isChannelSyncComplete()

    override fun stopChannelSync() = orderStore.stopChannelSync()

    override fun getSyncedChannelUrls(order: ChannelOrder): Set<String> = orderStore.getSyncedChannelUrls(order)

    override fun createChannelSync(query: GroupChannelListQuery): ChannelSync = orderStore.createChannelSync(query)

    override fun removeMessageIds(channelUrls: Collection<String>) = syncStore.removeMessageIds(channelUrls)

    override fun cancelAll() = syncStore.cancelAll()

    override fun disconnect() = syncStore.disconnect()

    override fun sendCommand(event: SyncEvent, callback: BaseSync.Callback<SyncResult?>?) = syncStore.sendCommand(event, callback)

    /**
     * Channel broadcast listeners are kept by the channel store; this class holds no list of its
     * own.
     */
    override fun putByIdentity(listener: ChannelBroadcastListener) = channelRepository.putByIdentity(listener)

    override fun removeByIdentity(listener: ChannelBroadcastListener) = channelRepository.removeByIdentity(listener)

    /**
     * Takes any object and passes it to the channel store, the same call the init block uses for
     * `resetListener`.
     */
    override fun registerBroadcastListener(listener: Any) {
        channelRepository.registerBroadcastListener(listener)
    }

    /**
     * Looks the user up among the members of the channel and falls back to the user cache.
     */
    fun getUser(channelUrl: String, userId: String): User? {
        // The false/true flags mean the database is not read, and a channel found this way is kept
        // in memory.
        val channel = getOrLoadChannel(channelUrl, false, true)
        val member = if (channel != null) {
            // The member lookup goes through `ChannelUtils.withGroupChannel`, which is handed the
            // channel and asks the resulting group channel's cached members for `userId`.
            ChannelUtils.withGroupChannel(channel) { groupChannel -> groupChannel.getCachedMember(userId) }
        } else {
            null
        }
        // When the channel is not found, or no cached member is returned, the user comes from the
        // user memory cache and may be null.
        return member ?: getUserFromMemCache(userId)
    }
}
