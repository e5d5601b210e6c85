package app.chat.send

import app.async.ApiResult
import app.async.SendResult
import app.async.ThreadUtils
import app.async.JsonUtils.getArray
import app.async.JsonUtils.getBoolean
import app.cache.HugeGapResult
import app.data.ChannelManager
import app.channel.group.BaseChannel
import app.channel.group.ChannelUtils
import exception.ApiException
import app.logging2.Logger2
import chat.message.BaseMessage
import chat.message.MessageFactory
import chat.query.params.MessageGapParams
import chat.query.params.MessageListParams
import app.payload.ChangeLogSink
import app.sync.ChunkListEvent
import app.sync.MessageChangeLogsSync
import app.sync.PollChangeLogsSync
import app.sync.SyncTrigger
import com.google.gson.JsonObject
import request.MessageGapRequest
import request.MessageSource
import sdk.connection.SendbirdContext
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService

/**
 * Loads messages for one channel, preferring the local cache when enabled and falling back to the
 * network, and queues fetched chunks for sync.
 */
class MessageRepository(
    val context: SendbirdContext,
    val channel: BaseChannel,
    val params: MessageListParams,
    val channelManager: ChannelManager,
    val messageManager: ChannelManager2,
) {

    var syncTask: PollChangeLogsSync?  = null
    var fetchTask :MessageChangeLogsSync?  = null
    val mclExecutor: ExecutorService = ThreadUtils.createSingleThreadExecutor("mr-mcle")
    val pclExecutor: ExecutorService = ThreadUtils.createSingleThreadExecutor("mr-pcle")
    /**
     * Returns false without queuing anything when the cache is disabled; callers use the result to
     * tell whether a fetch was requested.
     */
    fun requestFetch(list: List<MessageChunk>): Boolean {
        if (!context.cacheEnabled.get()) return false
        val event = ChunkListEvent(channel, SyncTrigger.FETCH, list)
        channelManager.messageManager().syncQueue.enqueue(event ,null)
        return true
    }

    @Throws(ApiException::class, InterruptedException::class, ExecutionException::class)
    fun checkHugeGap2(
        params: MessageGapParams
    ): Pair<Boolean, HugeGapResult?> {
        Logger2.verbose(">> MessageRepository::checkHugeGap(). params: $params")
        // With the cache on, a copy of the params is sent with every change-log sink flag set, so
        // the shared params object is never mutated.
        val messageLoadParams = if (context.cacheEnabled.get()) {
            this.params.copyForCache().apply {
                changeLogSink = ChangeLogSink(true, true, true, true)
            }
        } else {
            this.params
        }
        val hasCache = context.cacheEnabled.get()
        val request = MessageGapRequest(messageLoadParams, params, hasCache, context.channelUrl)
        @Suppress("UNCHECKED_CAST")
        val response = context.requester.requestQueue.sendRequest(request, null).get() as ApiResult<JsonObject>
        return when (val result = response) {
            is ApiResult.Success -> {
                val data: JsonObject = result.value
                val isHugeGap = data.getBoolean("is_huge_gap", false)
                // A huge gap returns no result, so the caller must reload rather than fill the
                // gap.
                if (isHugeGap) {
                    Pair(true, null)
                } else {
                    val prevMessages = data.getArray("prev_messages").map { json ->
                        MessageFactory.createFromJson(context, channelManager, json, channel.url, channel.channelType)
                    }.filterNotNull()
                    val nextMessages = data.getArray("next_messages").map { json ->
                        MessageFactory.createFromJson(context, channelManager, json, channel.url, channel.channelType)
                    }.filterNotNull()
                    val hasPrevious = data.getBoolean("prev_hasmore", false)
                    val hasNext = data.getBoolean("next_hasmore", false)
                    val removedMessages = mutableListOf<BaseMessage>()

                    // Only super channels upsert the gap messages here; the upsert returns
                    // messages removed from storage, which are handed back in the result.
                    if (channel.isSuper()) {
                        if (prevMessages.isNotEmpty()) {
                            removedMessages.addAll(
                                channelManager.messageManager()
                                    .upsertChannel(prevMessages, channel).mcSync
                            )
                        }
                        if (nextMessages.isNotEmpty()) {
                            removedMessages.addAll(
                                channelManager.messageManager()
                                    .upsertChannel(nextMessages, channel).mcSync
                            )
                        }
                    }
                    applyParams(this.params, prevMessages)
                    applyParams(this.params, nextMessages)

                    // Continuity flags are only trusted when the cache is on; otherwise both are
                    // forced false so no chunk is queued.
                    var prevContinuous = if (hasCache) {
                        data.getBoolean("is_continuous_prev_messages", false)
                    } else {
                        false
                    }
                    var nextContinuous = if (hasCache) {
                        data.getBoolean("is_continuous_next_messages", false)
                    } else {
                        false
                    }

                    Logger2.debug("prevContinuous: $prevContinuous, nextContinuous: $nextContinuous")
                    val chunkList = mutableListOf<MessageChunk>()
                    if (prevContinuous) {
                        MessageChunk.toChunk(prevMessages, false)
                            ?.let { messageChunk -> chunkList.add(messageChunk) }
                    }
                    if (nextContinuous) {
                        MessageChunk.toChunk(nextMessages, false)
                            ?.let { messageChunk -> chunkList.add(messageChunk) }
                    }
                    // Only continuous sides become chunks; an empty list skips the sync queue
                    // entirely.
                    if (chunkList.isNotEmpty()) {
                        requestFetch(chunkList)
                    }

                    Pair(
                        first = false,
                        second = HugeGapResult(
                            prevMessages,
                            nextMessages,
                            hasPrevious,
                            hasNext,
                            removedMessages,
                            prevContinuous,
                            nextContinuous
                        )
                    )
                }
            }

            is ApiResult.Failure -> {
                throw result.exception
            }
        }
    }

    @Throws(Exception::class)
    fun loadNext2(
        startingTime: Long,
        limit: Int,
        inclusive: Boolean,
        source: MessageSource
    ): MessageLoadResult {
        Logger2.verbose(">> MessageRepository::loadNext()")
        Logger2.verbose(">> MessageRepository::loadNext()")
        // Always inclusive regardless of the inclusive argument, which is only forwarded as
        // checkHasNext.
        val params = params.copyForCache().apply {
            previousResultSize = 0
            isInclusive = true
            nextResultSize = limit
        }
        return if (context.cacheEnabled.get()) {
            loadMessages2(
                channel = channel,
                timestamp = startingTime,
                params = params,
                checkHasNext = inclusive,
                source = source
            )
        } else {
            loadMessagesWithoutCache2(
                channel = channel,
                timestamp = startingTime,
                params = params,
                checkHasNext = inclusive,
                source = source
            )
        }
    }

    @Throws(Exception::class)
    fun loadMessages2(
        channel: BaseChannel,
        timestamp: Long,
        params: MessageListParams,
        checkHasNext: Boolean,
        source: MessageSource
    ): MessageLoadResult {
        Logger2.debug(">> MessageRepository::loadMessages(), checkHasNext: $checkHasNext")
        val messageChunk = ChannelUtils.withGroupChannel(channel) { it.messageChunk }
        val cacheEnabled = context.cacheEnabled
        // The cache is consulted only when the stored chunk covers the anchor timestamp; otherwise
        // this goes straight to the network.
        if (cacheEnabled.get() && messageChunk != null && messageChunk.containsTimestamp(timestamp)) {
            val result = loadMessagesFromCache2(
                timestamp = timestamp,
                channel = channel,
                params = params,
                checkHasNext = checkHasNext
            )
            Logger2.verbose(">> MessageRepository::loadMessages(). result: $result")

            var isCacheHit = true
            val messages = result.messages
            // When the chunk covers the returned messages but holds fewer than requested on either
            // side, the load is treated as a miss so the network can fill it. Example:
            // nextResultSize 20 and 12 newer cached messages means a miss.
            if (messageChunk.coversMessages(messages)) {
                if (params.nextResultSize > 0) {
                    val cnt = messages.count {
                        it.createdAt > timestamp
                    }
                    if (cnt < params.nextResultSize) {
                        isCacheHit = false
                        Logger2.verbose(">> MessageRepository::loadMessages(). message in chunk less than limit.")
                    }
                }
                val hasPrevious = if (params.previousResultSize > 0) {
                    val cnt = messages.count { message ->
                        message.createdAt < timestamp
                    }
                    if (cnt < params.previousResultSize ) {
                        // Too few older messages only causes a miss while the previous sync is
                        // unfinished. In that case hasPrevious is reported true; once the sync is
                        // done it is false.
                        if(!messageChunk.prevSyncDone) {
                            Logger2.debug(
                                ">> MessageRepository::loadMessages(). prev message in chunk less than limit && prevsync is not finished."
                            )
                            isCacheHit = false
                            true
                        } else false
                    } else true
                } else { null }
                if (isCacheHit) {
                    Logger2.verbose(">> MessageRepository::loadMessages() cache hit!")
                    return MessageLoadResult(
                        SendResult.Timestamp(true),
                        result,
                        true,
                        hasPrevious,
                    )
                }
            }
        }

        return try {
            loadMessagesWithoutCache2(
                channel = channel,
                timestamp = timestamp,
                params = params,
                checkHasNext = checkHasNext,
                source = source
            ).apply {
                Logger2.verbose("++ loadMessagesWithoutCache result size : ${ this.messages}")
            }
        } catch (e: Exception) {
            if (cacheEnabled.get()) {
                loadMessagesFromCache2(
                    timestamp = timestamp,
                    channel = channel,
                    params = params,
                    checkHasNext = checkHasNext
                ).let { result ->
                    Logger2.verbose("++ loadMessagesFromCache result: $result")
                    MessageLoadResult(
                        SendResult.Timestamp(false),
                        result,
                        false,
                        null
                    )
                }
            } else {
                throw e
            }
        }
    }

    @Throws(Exception::class)
    fun loadMessagesWithoutCache2(
        channel: BaseChannel,
        timestamp: Long,
        params: MessageListParams,
        checkHasNext: Boolean,
        source: MessageSource
    ): MessageLoadResult {
        Logger2.verbose(">> MessageRepository::loadMessagesWithoutCache(). ts: $timestamp, checkHasNext: $checkHasNext")
        val loadParams =
            if (context.cacheEnabled.get()) {
                params.copyForCache().apply {
                    changeLogSink = ChangeLogSink(true, true, true, true)
                }
            } else {
                params
            }

        val messageChunk = ChannelUtils.withGroupChannel(channel) { groupChannel -> groupChannel.messageChunk }
        // Treated as continuous with no chunk yet, when the chunk already holds the timestamp, or
        // when loading both directions around the anchor.
        var isContinuous =
            messageChunk == null || messageChunk.containsTimestamp(timestamp) ||
                (loadParams.nextResultSize > 0 && loadParams.previousResultSize > 0)
        val gapParams = SendResult.Timestamp<String, Long>(timestamp)

        val result = messageManager.fetchMessages(
            channel,
            gapParams,
            loadParams,
            source,
            isContinuous,
            checkHasNext
        )
        Logger2.debug("loadParam: [${loadParams.previousResultSize}, ${loadParams.nextResultSize}]. result: $result")
        var prevContinuous: Boolean? = result.isContinuous == true
        val messages = result.messages
        val requestedFetch = if (prevContinuous == true) {
            val chunk = MessageChunk.toChunk(
                messages,
                loadParams.previousResultSize > 0 && messages.size < loadParams.previousResultSize
            )
            if (chunk != null) requestFetch(listOf(chunk)) else false
        } else false
        val hasPrevious = if (loadParams.previousResultSize > 0) {
            val prevMsgCnt = messages.count { it.createdAt < timestamp }
            // hasPrevious is true only when the full previous count came back; it is null when no
            // previous messages were requested.
            prevMsgCnt >= loadParams.previousResultSize
        }  else { null }
        Logger2.verbose(">> MessageRepository::loadMessagesWithoutCache. messages: ${messages.size}")
        val upsertResults = if (messages.isNotEmpty()) channelManager.messageManager()
            .upsertChannel(messages, channel).mcSync else emptyList()
        Logger2.verbose(">> MessageRepository::loadMessagesWithoutCache. upsertResults: ${upsertResults.size}")
        // Filters apply to the caller's params, not the sink-extended copy sent to the server.
        applyParams(params, messages)
        return MessageLoadResult(
            SendResult.Success,
            result,
            upsertResults,
            false,
            requestedFetch,
            hasPrevious
        )
    }

    fun loadMessagesFromCache2(
        timestamp: Long,
        channel: BaseChannel,
        params: MessageListParams,
        checkHasNext: Boolean
    ): MessageBatch {
        Logger2.verbose(">> MessageRepository::loadMessagesFromCache(). checkHasNext; $checkHasNext")

        val checkMoreAfter = params.nextResultSize > 0

        // With checkHasNext set, one extra newer message is requested; if the bigger query returns
        // more rows, more messages exist. Example: asking 20 then 21 and getting 20 then 21 gives
        // hasMore true.
        val oneMoreParams = if (checkMoreAfter && checkHasNext) {
            params.copy(nextResultSize = params.nextResultSize + 1)
        } else {
            params
        }
        Logger2.verbose(
            ">> MessageRepository::loadMessagesFromCache(). requestSize: [${params.previousResultSize}, ${params.nextResultSize}]" +
                ", oneMoreParamsSize: [${oneMoreParams.previousResultSize}, ${oneMoreParams.nextResultSize}]"
        )
        var result = if (!context.cacheEnabled.get()) {
            // No messages result
            MessageBatch(emptyList())
        } else {
            val channelKey = channel.channelKey
            val messages = channelManager.messageManager()
                .getCachedMessages(timestamp, channel, params, channelKey)
            Logger2.verbose(">> MessageRepository::loadMessagesFromCache(). list: ${messages.size}")
            applyParams(params, messages)
            if (checkMoreAfter && checkHasNext) {
                val oneMoreCacheHasNext = channelManager.messageManager().getCachedMessages(timestamp, channel, oneMoreParams, channelKey)

                Logger2.verbose("messages count: ${messages.size}, oneMore messages count: ${oneMoreCacheHasNext.size}")
                val hasMore = messages.size != oneMoreCacheHasNext.size
                MessageBatch(messages, hasMore)
            } else {
                MessageBatch(messages)
            }
        }
        return result
    }


    /**
     * Pages forward through the cache 200 at a time until a page comes back short.
     */
    fun loadNextFromCacheByEnd2(startingTime: Long): ArrayList<BaseMessage> {
        Logger2.verbose(">> MessageRepository::loadNextFromCacheByEnd() ts=$startingTime")
        val allMessages = ArrayList<BaseMessage>()
        val limit = 200
        var moreLoadable: Boolean
        var ts = startingTime
        do {
            val params = params.copyForCache().apply {
                nextResultSize = limit
                previousResultSize = 0
                isInclusive = true
            }

            val result: MessageBatch = loadMessagesFromCache2(
                channel = channel,
                timestamp = ts,
                params = params,
                checkHasNext = false
            )
            val messageList = result.messages
            allMessages.addAll(messageList)
            // Inclusive paging re-reads the message at ts, so the next page starts at the last
            // createdAt. An empty page ends the loop because its count is zero.
            moreLoadable = MessageListParams.countMessagesAfter(messageList, ts) >= params.nextResultSize
            if (messageList.isNotEmpty()) {
                messageList.last().createdAt.also { ts = it }
            }

        } while (moreLoadable)
        return allMessages
    }

    @Throws(Exception::class)
    fun loadPrevious2(
        startingTime: Long,
        limit: Int,
        source: MessageSource
    ): MessageLoadResult {
        Logger2.verbose(">> MessageRepository::loadPrevious()")
        Logger2.verbose(">> MessageRepository::loadPrevious()")

        // This copy leaves the shared params untouched; the load only goes backwards, so
        // next-message checking is always off.
        val params = params.copyForCache().apply {
            nextResultSize = 0
            isInclusive = true
            previousResultSize = limit
        }

        return if (context.cacheEnabled.get()) {
            loadMessages2(
                channel = channel,
                timestamp = startingTime,
                params = params,
                checkHasNext = false,
                source = source
            )
        } else {
            loadMessagesWithoutCache2(
                channel = channel,
                timestamp = startingTime,
                params = params,
                checkHasNext = false,
                source = source
            )
        }
    }

    companion object {
        // Applies the params' change log sink to every message.
        fun applyParams(params: MessageListParams, messages: List<BaseMessage>) {
            for (message in messages) {
                message.applyFilter(params.changeLogSink)
            }
        }
    }
}
