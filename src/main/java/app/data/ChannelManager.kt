package app.data

import app.channel.group.BaseChannel
import channel.ChannelCache
import app.channel.group.ChannelType
import app.channel.group.ChannelUtils
import app.channel.group.GroupChannel
import com.google.gson.JsonObject
import com.sendbird.android.user.User
import sdk.connection.SendbirdContext
import exception.SendbirdException
import manager.ChannelProvider
import app.channel.db.ChannelSortData
import app.channel.db.ChannelSyncManager
import app.channel.db.ChannelSyncer
import app.channel.db.ListenerRegistrationLambda
import chat.message.BaseMessage
import app.core.Event
import chat.message.MessageStatus
import chat.message.ReactionEvent
import chat.message.SendingStatus
import app.chat.send.MessageRepositoryListener
import app.chat.send.MessageSyncManager
import chat.query.params.MessageListParams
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
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Facade over the message, channel, user and sync stores. Most members delegate to one store; the
 * others combine several so that message, sync and user state stay in step.
 */
class ChannelManager(
    val appContext: SendbirdContext,
    val connectionHandler: RequestQueue,
    channelProvider: ChannelProvider,
    val session: CacheDatabase,
    statManager: StatManager,
    val dataUpdater: ListenerRegistrationLambda
) : MessageDataSource,
    ChannelDataSource,
    UserDataSourceContract,
    ChannelSyncer,
    MessageRepositoryListener {
    val messageCache: MessageDataSource = MessageCacheDataSource(appContext, session)
    val channelRepository: ChannelDataSource = ChannelCacheManager(appContext, session, channelProvider::createChannelInstance)
    val userStore: UserDataSourceContract = UserDataSource(appContext, session)
    val orderStore: ChannelSyncer = ChannelSyncManager(appContext, channelProvider, channelRepository, statManager)
    val syncStore: MessageRepositoryListener = MessageSyncManager(appContext, channelProvider, statManager)
    val resetListener = CacheResetListener(this)
    val initialized = AtomicBoolean()
    /**
     * The configured cache size is read as megabytes and converted to bytes.
     */
    val maxCacheSize = ByteUnit.MEGABYTE.toByte(appContext.options.cacheConfig.maxSize)
    val cacheLock = ChannelAgeComparator()

    /**
     * Before a channel's message chunk is reset, its pending sync message IDs are dropped through
     * this listener. The cast always holds because channelRepository is built as a
     * ChannelCacheManager above.
     */
    init {
        (channelRepository as ChannelCacheManager).registerBroadcastListener(resetListener)
    }

    override val channelList: List<BaseChannel>
        get() = channelRepository.channelList
    override val groupChannels: List<GroupChannel>
        get() = channelRepository.groupChannels
    override val allChannels: List<BaseChannel>
        get() = channelRepository.allChannels

    @Throws(SendbirdException::class)
    override fun createOrUpdateChannel(type: ChannelType, obj: JsonObject, isMine: Boolean): BaseChannel =
        channelRepository.createOrUpdateChannel(type, obj, isMine)

    @Throws(SendbirdException::class)
    override fun createChannels(type: ChannelType, objects: List<JsonObject>): List<BaseChannel> =
        channelRepository.createChannels(type, objects)

    override fun getChannelOrNull(channelUrl: String): BaseChannel? = channelRepository.getChannelOrNull(channelUrl)

    override fun getOrLoadChannel(channelUrl: String, needsMemberList: Boolean, shouldCache: Boolean): BaseChannel? =
        channelRepository.getOrLoadChannel(channelUrl, needsMemberList, shouldCache)

    /**
     * Sync message IDs and cached messages of the channels are removed before the channel rows.
     * The returned count comes from the channel store only.
     */
    override fun deleteChannel(channelUrls: List<String>, shouldInvalidate: Boolean): Int {
        syncStore.removeMessageIds(channelUrls)
        clearMessages(channelUrls, null)
        return channelRepository.deleteChannel(channelUrls, shouldInvalidate)
    }

    fun clearChannel(channelUrl: String, shouldInvalidate: Boolean): Int =
        deleteChannel(listOf(channelUrl), shouldInvalidate)

    override fun upsertChannels(
        channels: List<BaseChannel>,
        channelUpsertType: MessageListRepository
    ): List<BaseChannel> = channelRepository.upsertChannels(channels, channelUpsertType)

    override fun upsertChannel(channel: BaseChannel, channelUpsertType: MessageListRepository): BaseChannel =
        channelRepository.upsertChannel(channel, channelUpsertType)

    override fun cacheChannelInstance(channel: BaseChannel): BaseChannel = channelRepository.cacheChannelInstance(channel)

    override fun invalidateChannel(channelUrl: String) = channelRepository.invalidateChannel(channelUrl)

    override fun loadChannelsWithoutCache(query: GroupChannelListQuery, offset: Int, min: GroupChannel?): List<GroupChannel> =
        channelRepository.loadChannelsWithoutCache(query, offset, min)

    override fun getGroupChannelInfo(channelUrl: String): ChannelSortData? = channelRepository.getGroupChannelInfo(channelUrl)

    override fun loadChannelUrls(channelUrls: List<String>): List<Pair<String, String>> =
        channelRepository.loadChannelUrls(channelUrls)

    override fun hasChannel(channelUrl: String): Boolean = channelRepository.hasChannel(channelUrl)

    override fun resetMessageChunks(channelUrls: List<String>) = channelRepository.resetMessageChunks(channelUrls)

    override fun updateChannels(channelMap: LinkedHashMap<*, *>) = channelRepository.updateChannels(channelMap)

    override fun countMessagesByTimestamp(channelTimestamps: List<Pair<String, Long>>): Int =
        messageCache.countMessagesByTimestamp(channelTimestamps)

    override fun countMessages(channelUrl: String, sendingStatus: SendingStatus?): Int =
        messageCache.countMessages(channelUrl, sendingStatus)

    override fun deleteMessagesByIds(channelUrl: String, messageIds: List<Long>): Int =
        messageCache.deleteMessagesByIds(channelUrl, messageIds)

    override fun insertMessage(message: BaseMessage) = messageCache.insertMessage(message)

    /**
     * Senders of the loaded messages are written to the user cache, in memory and DB, before the
     * list is returned.
     */
    override fun loadMessages(ts: Long, channel: BaseChannel, params: MessageListParams, syncing: Boolean): List<BaseMessage> {
        val messages = messageCache.loadMessages(ts, channel, params, syncing)
        upsertMessageSenders(messages)
        return messages
    }

    override fun loadAllPendingMessages(): List<BaseMessage> = messageCache.loadAllPendingMessages()

    override fun hasPendingMessages(): Boolean = messageCache.hasPendingMessages()

    override fun setCacheEnabled(enabled: Boolean) = messageCache.setCacheEnabled(enabled)

    /**
     * Saves [messages] of [channel], caches their senders and notifies the listeners of the resulting changes.
     */
    fun updateMessagesAndNotify(messages: List<BaseMessage>, channel: BaseChannel): Boolean {
        // shouldSync comes from the message store and is returned unchanged; changes is what the
        // listeners receive.
        val (shouldSync, changes) = getGapBounds(messages, channel)

        // Messages without a sender are skipped. A sender is stamped with the later of createdAt
        // and updatedAt: created 1000 and updated 1500 gives 1500, and updated 0 gives 1000.
        val senders = messages.mapNotNullTo(ArrayList()) { message ->
            message.sender?.let { UserCacheParams(it, message.createdAt.coerceAtLeast(message.updatedAt)) }
        }
        // Senders reach the memory cache before the broadcast, so listeners handling the changes
        // read current user data.
        upsertUsers(senders, MessageListRepository.MEMORY)

        dataUpdater.broadcast {
            changes.forEach { onQuery(it) }
        }

        // The DB write comes after the broadcast, so it does not hold the listeners up.
        upsertUsers(senders, MessageListRepository.DB)

        return shouldSync
    }

    fun upsertMessageSenders(messages: List<BaseMessage>) {
        val senders = messages.mapNotNullTo(ArrayList()) { message ->
            message.sender?.let { UserCacheParams(it, message.createdAt.coerceAtLeast(message.updatedAt)) }
        }
        upsertUsers(senders, MessageListRepository.MEMORY_AND_DB)
    }

    override fun getGapBounds(messages: List<BaseMessage>, channel: BaseChannel): Pair<Boolean, List<MessageChangeResult>> =
        messageCache.getGapBounds(messages, channel)

    override fun findMessage(channelUrl: String, fromMemory: Boolean, messageId: Long): BaseMessage? {
        val message = messageCache.findMessage(channelUrl, fromMemory, messageId)
        // A missing message becomes an empty list, so nothing is upserted.
        upsertMessageSenders(listOfNotNull(message))
        return message
    }

    override fun findMessageByRequestId(channelUrl: String, requestId: String): BaseMessage? =
        messageCache.findMessageByRequestId(channelUrl, requestId)

    override fun loadPendingMessages(channel: BaseChannel): List<BaseMessage> = messageCache.loadPendingMessages(channel)

    override fun loadFailedMessages(channel: BaseChannel): List<BaseMessage> = messageCache.loadFailedMessages(channel)

    override fun deleteMessages(channelUrls: List<String>, sendingStatus: SendingStatus?): Pair<Int, Long> =
        messageCache.deleteMessages(channelUrls, sendingStatus)

    /**
     * Drops the messages of the given channels and returns the second value reported by [deleteMessages].
     */
    fun clearMessages(channelUrls: List<String>, sendingStatus: SendingStatus?): Long {
        // Sync IDs and message chunks are reset before the messages are deleted. The first value
        // of the returned pair is discarded.
        syncStore.removeMessageIds(channelUrls)
        channelRepository.resetMessageChunks(channelUrls)
        return messageCache.deleteMessages(channelUrls, sendingStatus).second
    }

    override fun upsertMessages(messages: List<BaseMessage>): List<MessageChangeResult> = messageCache.upsertMessages(messages)

    override fun updateReaction(channelUrl: String, event: ReactionEvent): BaseMessage? = messageCache.updateReaction(channelUrl, event)

    override fun updateThreadInfo(channelUrl: String, event: Event): BaseMessage? = messageCache.updateThreadInfo(channelUrl, event)

    override fun removeFailedMessages(channel: BaseChannel, requestIds: ArrayList<String>): List<String> = messageCache.removeFailedMessages(channel, requestIds)

    override fun updateAllNotificationMessageStatus(channelUrl: String, ts: Long, status: MessageStatus): Boolean = messageCache.updateAllNotificationMessageStatus(channelUrl, ts, status)

    override fun updatePolls(channelUrl: String, polls: ArrayList<PollUpdateEvent>) = messageCache.updatePolls(channelUrl, polls)

    override fun updatePollUpdateEventToMessage(channelUrl: String, event: PollUpdateEvent) = messageCache.updatePollUpdateEventToMessage(channelUrl, event)

    override fun updatePollVoteEventToMessage(channelUrl: String, event: PollVoteEvent) = messageCache.updatePollVoteEventToMessage(channelUrl, event)

    override fun clearMemoryCache() {
        channelRepository.clearMemoryCache()
        messageCache.clearMemoryCache()
        userStore.clearMemoryCache()
        // The shared ChannelCache.cachedChannels is cleared while holding its own monitor, the
        // lock other code that synchronizes on the collection also takes.
        val cachedChannels = ChannelCache.cachedChannels
        synchronized(cachedChannels) {
            cachedChannels.clear()
        }
    }

    override fun clearDb(): Boolean {
        // Each store is cleared into its own value first, so all three run even when an earlier
        // one fails. The result is true only if every store succeeded.
        val channelsCleared = channelRepository.clearDb()
        val messagesCleared = messageCache.clearDb()
        val usersCleared = userStore.clearDb()
        return channelsCleared && messagesCleared && usersCleared
    }

    override fun upsertUsers(users: ArrayList<UserCacheParams>, userUpsertType: MessageListRepository): List<User> = userStore.upsertUsers(users, userUpsertType)

    override fun cacheUsers(users: ArrayList<User>, userUpsertType: MessageListRepository): List<User> = userStore.cacheUsers(users, userUpsertType)

    override fun getCachedUsers(userIds: List<String>): List<User> = userStore.getCachedUsers(userIds)

    override fun getCachedUser(userId: String): User? = userStore.getCachedUser(userId)

    override fun startSync(shouldDeleteDb: Boolean) = orderStore.startSync(shouldDeleteDb)

    override fun saveChannels(order: ChannelOrder, syncData: ArrayList<ChannelSortData>, channels: List<BaseChannel>) = orderStore.saveChannels(order, syncData, channels)

    override fun getOldestSyncedData(order: ChannelOrder): ChannelSortData? = orderStore.getOldestSyncedData(order)

    override fun isSyncRunning(order: ChannelOrder): Boolean = orderStore.isSyncRunning(order)

    override fun getSyncedChannelCount(order: ChannelOrder): Int = orderStore.getSyncedChannelCount(order)

    override fun isSyncCompleted(): Boolean = orderStore.isSyncCompleted()

    override fun reset() = orderStore.reset()

    override fun getSyncedChannelUrls(order: ChannelOrder): Set<String> = orderStore.getSyncedChannelUrls(order)

    override fun getSyncState(query: GroupChannelListQuery): ChannelSync = orderStore.getSyncState(query)

    override fun removeMessageIds(channelUrls: Collection<String>) = syncStore.removeMessageIds(channelUrls)

    override fun cancelAll() = syncStore.cancelAll()

    override fun disconnect() = syncStore.disconnect()

    override fun sendCommand(event: SyncEvent, callback: BaseSync.Callback<SyncResult>) = syncStore.sendCommand(event, callback)

    override fun registerBroadcastListener(listener: ChannelBroadcastListener) {
        channelRepository.registerBroadcastListener(listener)
    }

    /**
     * Looks the user up among the members of the channel and falls back to the user cache.
     */
    fun findMember(channelUrl: String, userId: String): User? {
        // The member list is not requested here, but the channel is cached.
        val channel = getOrLoadChannel(channelUrl, false, true)
        // Only a group channel's cached members are consulted. With no channel or no cached
        // member, the user cache answers.
        val member = if (channel != null) {
            ChannelUtils.withGroupChannel(channel) { groupChannel -> groupChannel.getCachedMember(userId) }
        } else {
            null
        }
        return member ?: getCachedUser(userId)
    }
}
