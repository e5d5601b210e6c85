/*
 * Loads one channel's messages for a message list, either from the local cache or from the server,
 * and reports which message ranges are continuous by sending chunk lists to the cache's sync
 * store. loadNext2 and loadPrevious2 build one-sided queries from the list's params. With caching
 * on they go through loadMessages2, which tries the cache first, calls the API on a miss and falls
 * back to the cache if the API call fails. With caching off they go straight to
 * loadMessagesWithoutCache2. checkHugeGap2 asks the server whether the gap around a view is too
 * large to fill and, if not, returns both sides of it. Change log syncs run on two single-thread
 * executors, and dispose stops them.
 */
package app.chat.send

import app.async.ApiResult
import app.async.SendResult
import app.async.ThreadUtils
import app.async.ExecutorUtils
import app.changelog.ChangelogTokenStore
import app.collection.ChangelogEventHandler
import app.session2.ChangelogListener
import app.sync.MessageChangeLogsResult
import app.sync.PollChangeLogsResult
import chat.query.params.SyncParams
import app.async.JsonUtils.getObjectListOrEmpty
import app.async.JsonUtils.getBooleanOrDefault
import app.data.GapCheckResult as HugeGapResult
import app.data.MessageChangeResult
import app.data.ChannelManager
import app.channel.group.BaseChannel
import app.channel.group.ChannelUtils
import exception.ApiException
import app.logging2.Logger2
import chat.message.BaseMessage
import chat.message.MessageFactory
import chat.query.params.MessageGapParams
import chat.query.params.MessageListParams
import payload.ChangeLogSink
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
 * Per-call methods work on copies made by copyForCache, or only read it, so the list's base query
 * in params is not modified by the loading methods.
 */
class MessageRepository(
    val context: SendbirdContext,
    val channel: BaseChannel,
    val params: MessageListParams,
    val channelManager: ChannelManager,
    val messageManager: GroupMessageService,
) {

    /**
     * Holds the current poll change log sync; each requestPollChangeLogs disposes the previous one
     * before replacing it.
     */
    @JvmField
    internal var syncTask: PollChangeLogsSync?  = null
    /**
     * Holds the current message change log sync, replaced the same way by
     * requestMessageChangeLogs.
     */
    @JvmField
    var fetchTask :MessageChangeLogsSync?  = null
    /**
     * Because each executor has a single thread, a new change log request waits behind the
     * previous one instead of running in parallel with it.
     */
    val mclExecutor: ExecutorService = ThreadUtils.createSingleThreadExecutor("mr-mcle")
    val pclExecutor: ExecutorService = ThreadUtils.createSingleThreadExecutor("mr-pcle")
    /**
     * Returns false and sends nothing when caching is off. Otherwise it posts a FETCH chunk-list
     * event with no callback, so true means only that the event was sent, not that it was applied.
     */
    fun requestFetch(list: List<MessageChunk>): Boolean {
        if (!context.useCache.get()) return false
        val event = ChunkListEvent(channel, SyncTrigger.FETCH, list)
        channelManager.channelCache.syncStore.sendCommand(event, null)
        return true
    }

    /**
     * Blocks the calling thread until the gap request completes. It returns (true, null) when the
     * server reports a huge gap and (false, result) otherwise, and it rethrows a failed request's
     * exception.
     */
    @Throws(ApiException::class, InterruptedException::class, ExecutionException::class)
    fun checkHugeGap2(
        params: MessageGapParams
    ): Pair<Boolean, HugeGapResult?> {
        Logger2.verbose(">> MessageRepository::checkHugeGap(). params: $params")
        // With the cache on, the request uses a copy whose ChangeLogSink flags are all true, so
        // the shared params keep their own filter; applyParams puts that filter back on the
        // returned messages further down.
        val messageLoadParams = if (context.useCache.get()) {
            this.params.copyForCache().apply {
                messagePayloadFilter = ChangeLogSink(true, true, true, true)
            }
        } else {
            this.params
        }
        // hasCache is sent with the request and also decides, below, whether the server's
        // continuity flags are read at all.
        val hasCache = context.useCache.get()
        val request = MessageGapRequest(messageLoadParams, params, hasCache, channel.url)
        @Suppress("UNCHECKED_CAST")
        val response = context.requestQueue.sendRequest(request, null).get() as ApiResult<JsonObject>
        return when (val result = response) {
            is ApiResult.Success -> {
                val data: JsonObject = result.value
                // A missing field counts as false, so the method then goes on to read the message
                // lists.
                val isHugeGap = data.getBooleanOrDefault("is_huge_gap", false)
                if (isHugeGap) {
                    Pair(true, null)
                } else {
                    // Entries that MessageFactory cannot build are dropped by filterNotNull, so
                    // the lists may be shorter than the JSON arrays.
                    val prevMessages = data.getObjectListOrEmpty("prev_messages").map { json ->
                        MessageFactory.createFromJson(context, channelManager, json, channel.url, channel.channelType)
                    }.filterNotNull()
                    val nextMessages = data.getObjectListOrEmpty("next_messages").map { json ->
                        MessageFactory.createFromJson(context, channelManager, json, channel.url, channel.channelType)
                    }.filterNotNull()
                    val hasPrevious = data.getBooleanOrDefault("prev_hasmore", false)
                    val hasNext = data.getBooleanOrDefault("next_hasmore", false)
                    val removedMessages = arrayListOf<MessageChangeResult>()

                    // Only super channels upsert gap messages into the cache here. removedMessages
                    // collects the second part of each upsert result and stays empty for other
                    // channel types.
                    if (channel.isSuper()) {
                        if (prevMessages.isNotEmpty()) {
                            removedMessages.addAll(
                                channelManager.channelCache
                                    .upsertMessages(prevMessages, channel).second
                            )
                        }
                        if (nextMessages.isNotEmpty()) {
                            removedMessages.addAll(
                                channelManager.channelCache
                                    .upsertMessages(nextMessages, channel).second
                            )
                        }
                    }
                    // The filter is applied after the upsert, so the cache stores the messages as
                    // they were fetched with the all-true sink.
                    applyParams(this.params, prevMessages)
                    applyParams(this.params, nextMessages)

                    // Without the cache both flags stay false, so no chunk is built or sent.
                    var prevContinuous = if (hasCache) {
                        data.getBooleanOrDefault("is_continuous_prev_messages", false)
                    } else {
                        false
                    }
                    var nextContinuous = if (hasCache) {
                        data.getBooleanOrDefault("is_continuous_next_messages", false)
                    } else {
                        false
                    }

                    Logger2.debug("prevContinuous: $prevContinuous, nextContinuous: $nextContinuous")
                    // Each continuous side becomes its own chunk, and a null from fromMessages is
                    // skipped. Example: prev continuous and next not gives a list with one chunk,
                    // built from prevMessages.
                    val chunkList = mutableListOf<MessageChunk>()
                    if (prevContinuous) {
                        MessageChunk.Factory.fromMessages(prevMessages, false)
                            ?.let { messageChunk -> chunkList.add(messageChunk) }
                    }
                    if (nextContinuous) {
                        MessageChunk.Factory.fromMessages(nextMessages, false)
                            ?.let { messageChunk -> chunkList.add(messageChunk) }
                    }
                    // The result of requestFetch is not checked; an empty list sends nothing.
                    if (chunkList.isNotEmpty()) {
                        requestFetch(chunkList)
                    }

                    // The message lists are copied into new ArrayLists for the result.
                    Pair(
                        first = false,
                        second = HugeGapResult(
                            ArrayList(prevMessages),
                            ArrayList(nextMessages),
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

    /**
     * The query always asks for next messages only, with inclusive set to true. The caller's
     * inclusive argument is passed on as checkHasNext instead. Example: limit 30 asks for [0
     * previous, 30 next] from startingTime.
     */
    @Throws(Exception::class)
    fun loadNext2(
        startingTime: Long,
        limit: Int,
        inclusive: Boolean,
        source: MessageSource
    ): MessageFetchResult {
        Logger2.verbose(">> MessageRepository::loadNext()")
        Logger2.verbose(">> MessageRepository::loadNext()")
        val params = params.copyForCache().apply {
            previousResultSize = 0
            this.inclusive = true
            nextResultSize = limit
        }
        // Caching on tries the cache first; caching off queries the API directly.
        return if (context.useCache.get()) {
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

    /**
     * The cache is tried only when caching is on and the channel's messageChunk exists and
     * contains the timestamp; in every other case the API is called.
     */
    @Throws(Exception::class)
    fun loadMessages2(
        channel: BaseChannel,
        timestamp: Long,
        params: MessageListParams,
        checkHasNext: Boolean,
        source: MessageSource
    ): MessageFetchResult {
        Logger2.debug(">> MessageRepository::loadMessages(), checkHasNext: $checkHasNext")
        val messageChunk = ChannelUtils.withGroupChannel(channel) { it.messageChunk }
        val cacheEnabled = context.useCache
        if (cacheEnabled.get() && messageChunk != null && messageChunk.containsTimestamp(timestamp)) {
            val result = loadMessagesFromCache2(
                timestamp = timestamp,
                channel = channel,
                params = params,
                checkHasNext = checkHasNext
            )
            Logger2.verbose(">> MessageRepository::loadMessages(). result: $result")

            // isCacheHit starts true, and a short result on either side clears it.
            var isCacheHit = true
            val messages = result.messages
            // If the chunk does not cover the returned messages, the cache result is discarded and
            // the API is called.
            if (messageChunk.coversMessages(messages)) {
                // Only messages strictly newer than timestamp count. Example: nextResultSize 30
                // with 12 newer cached messages is a miss.
                if (params.nextResultSize > 0) {
                    val cnt = messages.count {
                        it.createdAt > timestamp
                    }
                    if (cnt < params.nextResultSize) {
                        isCacheHit = false
                        Logger2.verbose(">> MessageRepository::loadMessages(). message in chunk less than limit.")
                    }
                }
                // hasPrevious is null when no previous messages were asked for and true when
                // enough older messages exist. When too few exist, it is false if prevSyncDone is
                // set, and otherwise true and a miss. Example: previousResultSize 20, 5 older
                // messages and prevSyncDone false leads to the API.
                val hasPrevious = if (params.previousResultSize > 0) {
                    val cnt = messages.count { message ->
                        message.createdAt < timestamp
                    }
                    if (cnt < params.previousResultSize ) {
                        if(!messageChunk.prevSyncDone) {
                            Logger2.debug(
                                ">> MessageRepository::loadMessages(). prev message in chunk less than limit && prevsync is not finished."
                            )
                            isCacheHit = false
                            true
                        } else false
                    } else true
                } else { null }
                // A hit returns the cache result with no upsert results and no fetch request.
                if (isCacheHit) {
                    Logger2.verbose(">> MessageRepository::loadMessages() cache hit!")
                    return MessageFetchResult(
                        MessageLoadSource.Cache,
                        result,
                        emptyList(),
                        false,
                        hasPrevious,
                    )
                }
            }
        }

        // On any exception from the API path, caching on leads to a fresh cache read without the
        // chunk checks, returned as CacheFallback with hasPrevious null. Caching off rethrows the
        // exception.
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
                    MessageFetchResult(
                        MessageLoadSource.CacheFallback,
                        result,
                        emptyList(),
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
    ): MessageFetchResult {
        Logger2.verbose(">> MessageRepository::loadMessagesWithoutCache(). ts: $timestamp, checkHasNext: $checkHasNext")
        // Same choice as in checkHugeGap2: when caching is on, the request uses a copy whose
        // ChangeLogSink flags are all true.
        val loadParams =
            if (context.useCache.get()) {
                params.copyForCache().apply {
                    messagePayloadFilter = ChangeLogSink(true, true, true, true)
                }
            } else {
                params
            }

        val messageChunk = ChannelUtils.withGroupChannel(channel) { groupChannel -> groupChannel.messageChunk }
        // Example: a chunk spanning 100–200, a timestamp of 500 and a previous-only query give
        // false; a query asking for both sides is always true.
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
        // A null isContinuous in the result counts as false.
        var prevContinuous: Boolean? = result.isContinuous == true
        val messages = result.messages
        // Continuous results become one chunk. The second argument is true when previous messages
        // were requested and the whole list is shorter than previousResultSize. Example: 20
        // requested and 7 returned gives true.
        val requestedFetch = if (prevContinuous == true) {
            val chunk = MessageChunk.Factory.fromMessages(
                messages,
                loadParams.previousResultSize > 0 && messages.size < loadParams.previousResultSize
            )
            if (chunk != null) requestFetch(listOf(chunk)) else false
        } else false
        // Counts only messages strictly older than timestamp. Example: 20 requested and 20 older
        // returned gives true; 19 gives false. It is null when no previous messages were
        // requested.
        val hasPrevious = if (loadParams.previousResultSize > 0) {
            val prevMsgCnt = messages.count { it.createdAt < timestamp }
            prevMsgCnt >= loadParams.previousResultSize
        }  else { null }
        Logger2.verbose(">> MessageRepository::loadMessagesWithoutCache. messages: ${messages.size}")
        // An empty result skips the upsert, so upsertResults is then empty.
        val upsertResults = if (messages.isNotEmpty()) channelManager.channelCache
            .upsertMessages(messages, channel).second else emptyList()
        Logger2.verbose(">> MessageRepository::loadMessagesWithoutCache. upsertResults: ${upsertResults.size}")
        // This uses the caller's params, not loadParams, so the returned messages carry the list's
        // own filter rather than the all-true one.
        applyParams(params, messages)
        return MessageFetchResult(
            MessageLoadSource.Api(isContinuous),
            result,
            upsertResults,
            requestedFetch,
            hasPrevious
        )
    }

    /**
     * Reads from the cache only. It returns an empty batch when caching is off.
     */
    fun loadMessagesFromCache2(
        timestamp: Long,
        channel: BaseChannel,
        params: MessageListParams,
        checkHasNext: Boolean
    ): MessageBatch {
        Logger2.verbose(">> MessageRepository::loadMessagesFromCache(). checkHasNext; $checkHasNext")

        // hasMore is found by running a second query with one extra next message and comparing the
        // sizes. Example: 30 asked gives 30, and 31 gives 31, so hasMore is true. Example: both
        // queries give 25, so hasMore is false.
        val checkMoreAfter = params.nextResultSize > 0

        val oneMoreParams = if (checkMoreAfter && checkHasNext) {
            params.copy(nextResultSize = params.nextResultSize + 1)
        } else {
            params
        }
        Logger2.verbose(
            ">> MessageRepository::loadMessagesFromCache(). requestSize: [${params.previousResultSize}, ${params.nextResultSize}]" +
                ", oneMoreParamsSize: [${oneMoreParams.previousResultSize}, ${oneMoreParams.nextResultSize}]"
        )
        var result = if (!context.useCache.get()) {
            // No messages result
            MessageBatch(emptyList())
        } else {
            val channelKey = true
            val messages = channelManager.channelCache
                .loadMessages(timestamp, channel, params, channelKey)
            Logger2.verbose(">> MessageRepository::loadMessagesFromCache(). list: ${messages.size}")
            // The filter is applied to the first list only; the second list is used just for its
            // size.
            applyParams(params, messages)
            if (checkMoreAfter && checkHasNext) {
                val oneMoreCacheHasNext = channelManager.channelCache.loadMessages(timestamp, channel, oneMoreParams, channelKey)

                Logger2.verbose("messages count: ${messages.size}, oneMore messages count: ${oneMoreCacheHasNext.size}")
                val hasMore = messages.size != oneMoreCacheHasNext.size
                MessageBatch(messages, hasMore)
            } else {
                // Without the extra query, MessageBatch gets only the list and no hasMore
                // argument.
                MessageBatch(messages)
            }
        }
        return result
    }


    /**
     * Reads the cache forward from startingTime in pages of 200 and returns every message
     * collected.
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
                inclusive = true
            }

            val result: MessageBatch = loadMessagesFromCache2(
                channel = channel,
                timestamp = ts,
                params = params,
                checkHasNext = false
            )
            val messageList = result.messages
            // The first page is kept whole. Later pages start inclusively at the previous last
            // timestamp, so only messages strictly newer than ts are added, which avoids re-adding
            // the boundary.
            allMessages.addAll(if (allMessages.isEmpty()) messageList else messageList.filter { it.createdAt > ts })
            // Another page is read only while the current page has at least 200 messages at or
            // after ts. Example: a first page of 200 ending at t1, then a page of 120 from t1,
            // stops after the second page.
            moreLoadable = messageList.count { it.createdAt >= ts } >= params.nextResultSize
            if (messageList.isNotEmpty()) {
                // ts moves to the last message's createdAt; an empty page leaves ts unchanged.
                messageList.last().createdAt.also { ts = it }
            }

        } while (moreLoadable)
        return allMessages
    }

    /**
     * The query asks for previous messages only, inclusive of startingTime, and never checks for
     * more after it.
     */
    @Throws(Exception::class)
    fun loadPrevious2(
        startingTime: Long,
        limit: Int,
        source: MessageSource
    ): MessageFetchResult {
        Logger2.verbose(">> MessageRepository::loadPrevious()")
        Logger2.verbose(">> MessageRepository::loadPrevious()")

        val params = params.copyForCache().apply {
            nextResultSize = 0
            inclusive = true
            previousResultSize = limit
        }

        return if (context.useCache.get()) {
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

    /**
     * Runs the channel's message change logs from [tokenStore]'s token or time on its own thread;
     * each page goes to [handler] as a token result, a failure as a timestamp one.
     */
    fun requestMessageChangeLogs(tokenStore: ChangelogTokenStore, handler: ChangelogEventHandler) {
        // The old sync is disposed before it is replaced, so only the newest one is kept.
        fetchTask?.dispose()
        // The sync reuses the list's payload filter and reply type.
        fetchTask = MessageChangeLogsSync(context, channelManager, channel, SyncParams(params.messagePayloadFilter, params.replyType), tokenStore)
        ExecutorUtils.submit(mclExecutor, ChangelogFetchTask(this, handler))
    }

    /** The same for the channel's poll change logs, each page to [listener]. */
    fun requestPollChangeLogs(tokenStore: ChangelogTokenStore, listener: ChangelogListener) {
        // Same pattern as requestMessageChangeLogs: dispose the old sync, store the new one, then
        // submit the task.
        syncTask?.dispose()
        val sync = PollChangeLogsSync(context, channelManager, channel, tokenStore)
        syncTask = sync
        ExecutorUtils.submit(pclExecutor, MultiTaskCallable(0, this, listener))
    }

    /** Stops the change log syncs and their threads. */
    fun dispose() {
        fetchTask?.dispose()
        syncTask?.dispose()
        // shutdownNow interrupts running tasks and drops queued ones. The executors are created
        // once per repository, so no further change log requests are expected after this.
        mclExecutor.shutdownNow()
        pclExecutor.shutdownNow()
    }

    companion object MessageListUtils {
        // Applies the params' change log sink to every message.
        fun applyParams(params: MessageListParams, messages: List<BaseMessage>) {
            // An empty list is left as it is.
            for (message in messages) {
                message.applyPayloadFilter(params.messagePayloadFilter)
            }
        }
    }
}
