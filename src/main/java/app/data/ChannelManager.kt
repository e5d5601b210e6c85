package app.data

import app.channel.db.ChannelResultListener
import app.channel.handler.ChannelListenerBase
import app.collection.BaseCollection
import app.command.Command
import app.logging2.Logger2
import chat.message.MessageFactory
import chat.send.PollCommand
import chat.send.MessageReadCountCommand
import chat.send.ReadReceiptCommand
import chat.send.ReceivedDeleteMessageCommand
import chat.send.ChannelStateCommand
import app.channel.db.ChannelJoinLambda
import app.channel.db.ChannelStatus
import app.channel.db.ResolveMemberLambda
import app.channel.db.TypingStatusExpiryListener
import app.events.HandlerInvocation
import app.async.AckTimer
import app.async.ExecutorUtils
import poll.PollUpdateEvent
import poll.PollVoteEvent
import app.async.JsonUtils
import app.async.SendResult
import request.AppConfigsRequest
import dispatch.ActionTask
import dispatch.EventListener
import socket.command.ReceiveCommand
import socket.protocol.CommandType
import event.Broadcaster
import app.channel.group.BaseChannel
import app.channel.group.ChannelType
import app.channel.group.FeedChannel
import app.channel.group.GroupChannel
import chat.message.BaseMessage
import app.channel.group.MessageOffset
import app.channel.group.OpenChannel
import app.chat.send.ManageBookingNetworkDataSource
import app.chat.send.MessageSender
import app.session.RequestQueue
import app.stats.StatManager
import chat.listener.ChannelEventListener
import chat.listener.GroupChannelEventListener
import chat.listener.OpenChannelEventListener
import com.google.gson.JsonObject
import eltaria.GetChannelRequest
import exception.ApiException
import sdk.connection.SendbirdContext
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean
import app.network.ConnectionBroadcaster

/**
 * The chat SDK's channel manager: makes the channel instances, keeps them in memory and in the
 * local database through [channelCache], fetches a channel the cache lacks, and sends the channels'
 * commands.
 */
class ChannelManager internal constructor(
    val context: SendbirdContext,
    database: CacheDatabase,
    statManager: StatManager,
) : EventListener {
    private val localHandlers = Broadcaster<ChannelResultListener>()
    val messageManager = MessageSender(context, this, ManageBookingNetworkDataSource(this))
    val channelCache = CacheManager(context, context.requestQueue, this, database, statManager, localHandlers)
    val messageDataSource: MessageDataSource get() = channelCache
    val commandRouter: RequestQueue get() = context.requestQueue
    val workerExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /** The stats the channels' collections record (their first load). */
    internal val statsCollector: StatManager = statManager

    // What the connection manager (sdk.connection.ConnectionManager) starts, stops, clears and
    // closes: the cache and its syncs, the pending messages' auto-resender, the listeners, the executors.
    fun syncManager(): CacheManager = channelCache
    fun pendingMessageManager(): MessageSender = messageManager
    val cacheLoaded: AtomicBoolean get() = channelCache.initialized
    val userCache: CacheManager get() = channelCache
    /** The channel tasks still running, which the connection manager's destroy cancels. */
    val tasks = ArrayList<Future<*>>()
    val channelBroadcaster: Broadcaster<ChannelEventListener> get() = channelHandlers
    val messageBroadcaster: Broadcaster<ChannelResultListener> get() = localHandlers
    val collectionBroadcaster: Broadcaster<ChannelEventListener> get() = internalChannelHandlers
    val connectionBroadcaster: ConnectionBroadcaster get() = context.connectionBroadcaster
    val mainExecutor: ExecutorService get() = workerExecutor
    /** Poll events reach the channel listeners (onPollUpdated, onPollVoted). */
    val pollBroadcaster: Broadcaster<ChannelEventListener> get() = channelHandlers
    val cacheExecutor: ExecutorService get() = (channelCache.channelRepository as BaseDataSource<*>).dbExecutor

    fun addLocalHandler(handler: ChannelResultListener.() -> Unit) {
        localHandlers.broadcast(handler)
    }

    /** The SDK's own channel listeners (its collections) and the app's. */
    val internalChannelHandlers = Broadcaster<ChannelEventListener>()
    val channelHandlers = Broadcaster<ChannelEventListener>()

    /** The app's channel handlers by the identifier each was registered under (SendbirdSdk.registerHandler). */
    private val handlersById = java.util.concurrent.ConcurrentHashMap<String, ChannelEventListener>()

    /** Lets [handler] hear the app's channel events, in place of the one registered under [identifier] before. */
    fun subscribe(identifier: String, handler: ChannelEventListener) {
        handlersById.put(identifier, handler)?.let { channelHandlers.unsubscribe(it) }
        channelHandlers.subscribe(handler)
    }

    /** The app's handler registered under [identifier]; taken out when [remove], so it hears no more events. */
    fun getHandler(identifier: String, remove: Boolean): ChannelEventListener? =
        if (remove) handlersById.remove(identifier)?.also { channelHandlers.unsubscribe(it) } else handlersById[identifier]

    fun broadcastInternal(event: ChannelEventListener.() -> Unit) = internalChannelHandlers.broadcast(event)

    /** Tells the app's channel listeners of [event], and the SDK's own ones too when [internal]. */
    fun broadcast(event: ChannelEventListener.() -> Unit, internal: Boolean) {
        channelHandlers.broadcast(event)
        if (internal) broadcastInternal(event)
    }

    /** Tells the app's group channel listeners of [event]. */
    fun broadcastGroupChannel(event: GroupChannelEventListener.() -> Unit) =
        channelHandlers.broadcast { (this as? GroupChannelEventListener)?.event() }

    /** Tells the app's open channel listeners of [event]. */
    fun broadcastOpenChannel(event: OpenChannelEventListener.() -> Unit) =
        channelHandlers.broadcast { (this as? OpenChannelEventListener)?.event() }

    /** The SDK collections' channel handlers, by the key each collection registers them under. */
    private val collectionHandlers = java.util.concurrent.ConcurrentHashMap<String, ChannelListenerBase>()
    private val collections = java.util.concurrent.CopyOnWriteArraySet<BaseCollection>()

    fun putCacheEntry(key: String, handler: ChannelListenerBase) {
        collectionHandlers[key] = handler
        // It hears the cache's local message changes too (a message pending, sent, failed: updateMessagesAndNotify's broadcast).
        (handler as? ChannelResultListener)?.let { localHandlers.subscribe(it) }
    }

    /** The handler under [key], taken out when [remove]. */
    fun getCacheEntry(key: String, remove: Boolean): ChannelListenerBase? =
        if (remove) collectionHandlers.remove(key)?.also { (it as? ChannelResultListener)?.let { listener -> localHandlers.unsubscribe(listener) } }
        else collectionHandlers[key]

    fun addHandler(collection: BaseCollection) {
        collections.add(collection)
    }

    fun removeCollection(collection: BaseCollection) {
        collections.remove(collection)
    }

    /** Tells the collections' channel handlers of [event]. */
    fun broadcastCollections(event: ChannelListenerBase.() -> Unit) = collectionHandlers.values.forEach { it.event() }

    fun createChannel(type: ChannelType, obj: JsonObject): BaseChannel = when (type) {
        ChannelType.OPEN -> OpenChannel(context, messageManager, obj, this)
        ChannelType.GROUP -> GroupChannel(context, messageManager, obj, this)
        ChannelType.FEED -> FeedChannel(context, messageManager, obj, this)
    }

    fun upsertChannel(channel: BaseChannel, source: DataSource): BaseChannel = channelCache.upsertChannel(channel, source)

    fun upsertChannels(channels: List<BaseChannel>, source: DataSource): List<BaseChannel> = channelCache.upsertChannels(channels, source)

    /** Makes or updates a group channel of each payload, upserts them, and answers their URLs. */
    fun upsertChannelUrls(payloads: List<JsonObject>, source: DataSource): ArrayList<String> =
        upsertChannels(channelCache.createChannels(ChannelType.GROUP, payloads), source).mapTo(ArrayList()) { it.url }

    fun upsertChannelMemoryAndDb(channel: BaseChannel): BaseChannel = upsertChannel(channel, DataSource.MEMORY_AND_DB)

    /**
     * A message the user sent, as the server answered it (the send answer handler's step, for a user or file message):
     * a group channel takes it as its last message (kept and told to the channel listeners when it changed), and the cache keeps it
     * in place of the pending one; on the sender's thread, after the pending message's own task and once it is marked sent.
     */
    fun keepSentMessage(channel: BaseChannel, message: BaseMessage) = ExecutorUtils.safeSubmit(messageManager.executor, Runnable {
        val group = channel as? GroupChannel
        if (group != null && synchronized(group) { group.updateLastMessage(message) }) {
            upsertChannelMemoryAndDb(channel)
            broadcast({ onChannelChanged(channel) }, true)
        }
        channelCache.upsertMessages(listOf(message), channel)
    })

    /** The channel the server's [obj] gives, made or updated in the cache and kept in memory and the database. */
    fun updateChannelFromJson(type: ChannelType, obj: JsonObject): BaseChannel =
        upsertChannelMemoryAndDb(channelCache.createOrUpdateChannel(type, obj, false))

    /**
     * A message sent to a group channel (a member's MESG, FILE, the service's ADMM, BRDM, as the socket hands it on): the channel
     * (cached, else the server's) takes it as its last message and counts it unread when the user
     * did not send it, the cache keeps both, and the channel listeners hear of the message and of the
     * changed channel. The dispatcher's wait ends on every path.
     */
    override fun onEvent2(command: Command, action: ActionTask) {
        try {
            if (command is ReceiveCommand && command.commandType in RECEIVED_MESSAGE_TYPES) {
                onMessageReceived(command)
            } else if (command is MessageReadCountCommand) {
                onReactionReceived(command)
            } else if (command is ReceiveCommand && command.commandType in EDITED_MESSAGE_TYPES) {
                onMessageEdited(command)
            } else if (command is PollCommand || command is ReceiveCommand && command.commandType == CommandType.VOTE) {
                onPollReceived(command as ReceiveCommand)
            } else if (command is ReadReceiptCommand) {
                onReadReceived(command)
            } else if (command is ReceivedDeleteMessageCommand) {
                onMessageDeleted(command)
            } else if (command is ChannelStateCommand) {
                onSystemEvent(command)
            }
        } catch (e: ApiException) {
            Logger2.dev("A received message's channel could not be read: $e")
        } finally {
            action.invoke()
        }
    }

    private fun onMessageReceived(command: ReceiveCommand) {
        val message = MessageFactory.createFromSendResult(context, this, command) ?: return
        if (message.channelType != ChannelType.GROUP) return
        val channel = getChannel(this, ChannelType.GROUP, true, message.channelUrl, false, true, false) as? GroupChannel ?: return
        // Under the channel's lock, as the server's answer of the channel (its last message and count) is taken:
        // an answer taken between the two would have its count, which has the message, counted once more.
        synchronized(channel) {
            if (channel.updateLastMessage(message) && message.sender?.userId != context.currentUserId) {
                channel.setUnreadMessageCount(channel.unreadMessageCount + 1)
            }
        }
        upsertChannelMemoryAndDb(channel)
        channelCache.upsertMessages(listOf(message), channel)
        broadcast({ onMessageReceived(channel, message) }, true)
        broadcast({ onChannelChanged(channel) }, true)
        broadcastCollections { onMessageReceived(channel, message) }
        broadcastCollections { onChannelUpdated(channel) }
    }

    /** A reaction added to or taken back from a message: the cached message takes it, and the channel listeners and collections hear of it. */
    private fun onReactionReceived(command: MessageReadCountCommand) {
        val url = JsonUtils.getString(command.json, "channel_url") ?: return
        val event = command.info
        val channel = getChannel(this, ChannelType.GROUP, true, url, false, true, false)
        channelCache.updateReaction(url, event)
        broadcast({ onReactionUpdated(channel, event) }, true)
        broadcastCollections { onReactionUpdated(channel, event) }
    }

    /** A message edited (MEDI, FEDI, AEDI) on a group channel: the cache keeps it as it is now, and the channel listeners and collections hear of it. */
    private fun onMessageEdited(command: ReceiveCommand) {
        val message = MessageFactory.createFromSendResult(context, this, command) ?: return
        if (message.channelType != ChannelType.GROUP) return
        val channel = getChannel(this, ChannelType.GROUP, true, message.channelUrl, false, true, false) as? GroupChannel ?: return
        channelCache.upsertMessages(listOf(message), channel)
        broadcast({ onMessageUpdated(channel, message) }, true)
        broadcastCollections { onMessageUpdated(channel, message) }
    }

    /** A poll changed (PEDI) or voted on (VOTE): the cached message's poll takes it, and the collections hear of it. */
    private fun onPollReceived(command: ReceiveCommand) {
        val url = JsonUtils.getString(command.json, "channel_url") ?: return
        val channel = getChannel(this, ChannelType.GROUP, true, url, false, true, false) as? GroupChannel ?: return
        if (command is PollCommand) {
            val poll = command.poll ?: return
            val event = PollUpdateEvent(JsonUtils.getLong(poll, "id", 0L), JsonUtils.getLong(poll, "updated_at", 0L), poll)
            channelCache.updatePollUpdateEventToMessage(url, event)
            broadcastCollections { onPollUpdated(channel, event) }
        } else {
            val event = PollVoteEvent(JsonUtils.getLong(command.json, "poll_id", 0L), JsonUtils.getLong(command.json, "ts", 0L), command.json)
            channelCache.updatePollVoteEventToMessage(url, event)
            broadcastCollections { onPollVoted(channel, event) }
        }
    }

    /** A member read a group channel (READ): the channel keeps when, the cache keeps the channel, and the collections hear its read status changed. */
    private fun onReadReceived(command: ReadReceiptCommand) {
        val status = command.readStatus ?: return
        if (status.channelType != ChannelType.GROUP.value) return
        val channel = getChannel(this, ChannelType.GROUP, true, status.channelUrl, false, true, false) as? GroupChannel ?: return
        if (!channel.updateReadReceipt(status.reader.userId, false, status.timestamp)) return
        upsertChannelMemoryAndDb(channel)
        broadcastCollections { onReadStatusUpdated(channel) }
    }

    /** A member's message deleted (DELM): the cache drops it, and the channel listeners and collections hear of it. */
    private fun onMessageDeleted(command: ReceivedDeleteMessageCommand) {
        val url = JsonUtils.getString(command.json, "channel_url") ?: return
        val messageId = command.messageId ?: return
        val channel = getChannel(this, ChannelType.fromValue(JsonUtils.getStringOrDefault(command.json, "channel_type", ChannelType.GROUP.value)), true, url, false, true, false)
        channelCache.deleteAllByIds(url, listOf(messageId))
        broadcast({ onMessageDeleted(channel, messageId) }, true)
        broadcastCollections { onMessageDeleted(channel, messageId) }
    }

    /** Each second, the typing users told of 10 seconds ago or more are dropped (`TypingStatusExpiryListener`); started at the first typing event. */
    private val typingExpiry = lazy { AckTimer("cm-typing", 1000L, 1000L, true, TypingStatusExpiryListener(this), null).apply { start() } }

    /** Ends the typing expiry, if a typing event started it, as the SDK's set-up is destroyed. */
    fun stopTypingExpiry() {
        if (typingExpiry.isInitialized()) typingExpiry.value.stop(true)
    }

    /**
     * A group channel's system event (SYEV): a member typing or no longer typing, members who joined or left. The channel
     * takes it (the member handlers), the cache keeps it, and the collections hear of it. A deleted channel
     * goes from the cache, and the channel listeners and collections hear of it.
     */
    private fun onSystemEvent(command: ChannelStateCommand) {
        val event = command.channelInfo
        if (event.status == ChannelStatus.CHANNEL_DELETED) {
            channelCache.clearChannel(event.channelUrl, false)
            broadcast({ onChannelDeleted(event.channelUrl, event.channelType) }, true)
            broadcastCollections { onChannelDeleted(event.channelUrl, event.channelType) }
            return
        }
        if (event.channelType != ChannelType.GROUP) return
        val channel = getChannel(this, ChannelType.GROUP, true, event.channelUrl, false, true, false) as? GroupChannel ?: return
        when (event.status) {
            ChannelStatus.TYPING_START, ChannelStatus.TYPING_END -> {
                val user = event.user ?: return
                if (channel.updateTypingUser(user, event.status == ChannelStatus.TYPING_START)) {
                    broadcastCollections(HandlerInvocation(channel, 1))
                }
                // A typing user no longer told of goes after a while.
                typingExpiry.value
            }
            ChannelStatus.CHANNEL_JOIN -> event.members.forEach { member ->
                val joined = ResolveMemberLambda(member, this, event).invoke(channel)
                upsertChannelMemoryAndDb(channel)
                broadcast({ onChannelChanged(channel) }, true)
                broadcastCollections { onUserJoined(channel, joined) }
            }
            ChannelStatus.CHANNEL_LEAVE -> event.members.forEach { member ->
                ChannelJoinLambda(event, member, this, channel).invoke(channel)
                broadcast({ onChannelChanged(channel) }, true)
                broadcastCollections { onUserLeft(channel, member) }
            }
            else -> Unit
        }
    }

    /**
     * A purged channel's cached messages before the offset go (by its url, as the connect's purge of
     * channels not in memory takes them), and the channel is kept without the last message the offset hides.
     */
    internal fun updateMessageOffset(channel: GroupChannel, result: MessageOffset.Result, isPurgeRequired: Boolean) {
        if (result == MessageOffset.Result.NONE) return
        if (isPurgeRequired) channelCache.deleteMessagesBefore(listOf(channel.url to channel.messageOffset.maxOffset()))
        upsertChannelMemoryAndDb(channel)
    }

    /**
     * The app's configs the chat server set after [since] (a time; all of them when null), oldest
     * first, as the server gives them; none when the request fails (the next connect asks again).
     */
    fun fetchAppConfigs(since: SendResult.Token<Long, *>?): Sequence<JsonObject> =
        when (val result = context.requestQueue.sendRequest(AppConfigsRequest(since?.value), null).get()) {
            is app.async.ApiResult.Success -> JsonUtils.getObjectListOrEmpty(result.value, "app_configs").asSequence()
            is app.async.ApiResult.Failure -> {
                Logger2.debug("fetchAppConfigs() failed: ${result.exception}")
                emptySequence()
            }
        }

    companion object {
        /** The commands that bring a new message (a member's user or file message, the service's admin or broadcast one) and an edited one. */
        private val RECEIVED_MESSAGE_TYPES = setOf(CommandType.MESG, CommandType.FILE, CommandType.ADMM, CommandType.BRDM)
        private val EDITED_MESSAGE_TYPES = setOf(CommandType.MEDI, CommandType.FEDI, CommandType.AEDI)

        @JvmStatic
        fun upsertChannelMemoryAndDb(manager: ChannelManager, channel: BaseChannel): BaseChannel = manager.upsertChannelMemoryAndDb(channel)

        @JvmStatic
        fun updateChannelCache(manager: ChannelManager, channel: BaseChannel): BaseChannel = manager.channelCache.cacheChannelInstance(channel)

        /**
         * The channel from memory or, when [loadFromDb], the local database; else (or when [refresh])
         * from the server, whose answer is upserted.
         */
        @JvmStatic
        @Throws(ApiException::class)
        fun getChannel(
            manager: ChannelManager, type: ChannelType, loadFromDb: Boolean, url: String,
            refresh: Boolean, showLatestMessage: Boolean, cacheable: Boolean,
        ): BaseChannel {
            if (!refresh) manager.channelCache.getOrLoadChannel(url, loadFromDb, true)?.let { return it }
            val request = GetChannelRequest(url, type == ChannelType.OPEN, showLatestMessage, cacheable)
            return when (val result = manager.context.requestQueue.sendRequest(request, null).get()) {
                is app.async.ApiResult.Success -> manager.updateChannelFromJson(type, result.value)
                is app.async.ApiResult.Failure -> throw result.exception
            }
        }
    }
}
