package app.data

import app.channel.db.ChannelResultListener
import event.Broadcaster
import app.channel.group.BaseChannel
import app.channel.group.ChannelType
import app.channel.group.FeedChannel
import app.channel.group.GroupChannel
import app.channel.group.MessageOffset
import app.channel.group.OpenChannel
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

/**
 * The chat SDK's channel manager: makes the channel instances, keeps them in memory and in the
 * local database through [channelCache], fetches a channel the cache lacks, and sends the channels'
 * commands.
 */
class ChannelManager internal constructor(
    val context: SendbirdContext,
    database: CacheDatabase,
    statManager: StatManager,
) {
    private val localHandlers = Broadcaster<ChannelResultListener>()
    val messageManager = MessageSender(context, this, null)
    val channelCache = CacheManager(context, context.requestQueue, this, database, statManager, localHandlers)
    val messageDataSource: MessageDataSource get() = channelCache
    val commandRouter: RequestQueue get() = context.requestQueue
    val workerExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    fun addLocalHandler(handler: ChannelResultListener.() -> Unit) {
        localHandlers.broadcast(handler)
    }

    /** The SDK's own channel listeners (its collections) and the app's. */
    val internalChannelHandlers = Broadcaster<ChannelEventListener>()
    val channelHandlers = Broadcaster<ChannelEventListener>()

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

    /** A purged channel's cached messages and its last message go with the offset. */
    internal fun updateMessageOffset(channel: GroupChannel, result: MessageOffset.Result, isPurgeRequired: Boolean) {
        if (result == MessageOffset.Result.NONE) return
        if (isPurgeRequired) channelCache.resetLastMessage(linkedMapOf(channel.url to channel.messageOffset.maxOffset()))
        upsertChannelMemoryAndDb(channel)
    }

    companion object {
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
                is app.async.ApiResult.Success -> manager.upsertChannel(
                    manager.channelCache.createOrUpdateChannel(type, result.value, false), DataSource.MEMORY_AND_DB
                )
                is app.async.ApiResult.Failure -> throw result.exception
            }
        }
    }
}
