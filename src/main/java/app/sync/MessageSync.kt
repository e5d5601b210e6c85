/*
 * Pulls a channel's message history from the server page by page in one direction, saves each page
 * to the local cache and folds it into a growing message chunk. syncInDirection builds list
 * requests from a moving timestamp cursor and retries failed requests. After each page it decides
 * whether to continue, using either a page-count limit or a target timestamp, and reports the page
 * to resultListener. Two syncs are equal when they share a concrete class and a channel URL, and
 * they are ordered by lastSyncedAt.
 */
package app.sync

import app.async.ApiResult
import app.async.JsonUtils
import app.async.SendResult
import app.data.ChannelManager
import app.channel.group.BaseChannel
import app.channel.group.ChannelUtils.withGroupChannel
import app.channel.group.FeedChannel as GroupChannel2
import app.channel.group.MessageType
import app.chat.send.MessageChunk
import payload.ChangeLogSink
import exception.ApiException
import app.logging2.LogCategory
import app.logging2.Logger2
import chat.message.BaseMessage
import chat.message.MessageFactory
import chat.query.params.MessageListParams
import chat.message.ReplyType
import request.MessageListRequest
import request.MessageSource
import util.HashUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import net.zalvilix.SyncMode
import sdk.connection.SendbirdContext
import java.util.concurrent.atomic.AtomicLong

abstract class MessageSync internal constructor(
    services: SendbirdContext,
    channelManager: ChannelManager,
    protected val channel: BaseChannel,
    protected val startingTs: Long,
    protected val prevLimit: SendResult<Int, Long>,
    protected val nextLimit: SendResult<Int, Long>,
    private val fetchLimit: Int
) : BaseSync<MessageSyncResult>(services, channelManager), Comparable<MessageSync> {

    /**
     * syncInDirection calls this once per loaded page, before it decides whether to loop.
     */
    var resultListener: Callback<MessageSyncResult>? = null
    /**
     * Reset to zero before each page, so the three-attempt limit applies to each request
     * separately.
     */
    private var retryCount = 0
    /**
     * Set when the object is built and compared only in compareTo.
     */
    private val lastSyncedAt = AtomicLong(System.currentTimeMillis())

    public override fun getLogTag(): String {
        return this::class.simpleName ?: ""
    }

    /**
     * Start timestamp, limits and fetch size are ignored, so two syncs of the same class for one
     * channel URL count as duplicates, and hashCode hashes the URL to match.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MessageSync

        if (channel.url != other.channel.url) return false

        return true
    }

    /**
     * This must also be true for a page to report runLoopAgain, so disabling the cache or losing
     * message access stops the loop after the current page.
     */
    final override fun isRunning(): Boolean {
        Logger2.error(LogCategory.MESSAGE_SYNC, "lifeCycle: $lifeCycle, useCache: ${services.useCache.get()}, cacheSupported: ${channel.canAccessMessages()}")
        return super.isRunning() && services.useCache.get() && channel.canAccessMessages()
    }

    final override fun hashCode(): Int {
        return HashUtils.generateHashCode(channel.url)
    }

    /**
     * Returns one chunk that covers every page loaded in this call. It returns null when the
     * target timestamp is already behind the start, or when the first page produces no chunk.
     */
    fun syncInDirection(direction: Direction, startingTs: Long, updateChannelChunk: Boolean): MessageChunk? {
        // A Token limit is a maximum number of pages, where -1 means no limit. A Timestamp limit
        // is the time the sync must reach.
        val maxLoopCountOrTargetTs = if (direction == Direction.NEXT) nextLimit else prevLimit
        Logger2.error(LogCategory.MESSAGE_SYNC, "runInDirection: $direction. startingTs: $startingTs, loopCountOrTs: $maxLoopCountOrTargetTs, updateChunk: $updateChannelChunk")
        if (maxLoopCountOrTargetTs is SendResult.Timestamp) {
            val targetTs = maxLoopCountOrTargetTs.value
            // For example, PREV from 1000 with a target of 1200 is skipped because 1200 >= 1000,
            // while a target of 500 runs; a target of -1 always skips.
            val shouldNotRunSync =
                (direction == Direction.PREV && (targetTs == -1L || targetTs >= startingTs)) ||
                        (direction == Direction.NEXT && (targetTs == -1L || targetTs <= startingTs))
            if (shouldNotRunSync) {
                // already downloaded message
                return null
            }
            Logger2.error(LogCategory.MESSAGE_SYNC, "direction: $direction, startingTs: $startingTs, targetTs: $targetTs")
        }

        // The cursor starts at startingTs with zero pages counted; each later page copies it
        // forward.
        var syncData: MessageSyncData? = MessageSyncData(startingTs, direction, maxLoopCountOrTargetTs, 0)
        var firstChunk: MessageChunk? = null

        do {
            Logger2.error(LogCategory.MESSAGE_SYNC, "syncData: $syncData")
            Logger2.error(LogCategory.MESSAGE_SYNC, "syncOnce: $syncData, updateChannelChunk: $updateChannelChunk")

            val params = MessageListParams().apply {
                // Only the side being synced is requested; with inclusive set, the message at the
                // cursor time is returned again on each page.
                previousResultSize = if (syncData!!.direction == Direction.PREV) fetchLimit else 0
                nextResultSize = if (syncData!!.direction == Direction.NEXT) fetchLimit else 0
                inclusive = true
                customType = null
                metaArrayKeys = null
                messageType = MessageType.ALL
                replyType = ReplyType.ALL
                messagePayloadFilter = ChangeLogSink(true, true, true, true)
            }

            Logger2.error(LogCategory.MESSAGE_SYNC, "loadMessages from ${syncData!!.ts}, limit=(${params.previousResultSize},${params.nextResultSize})")

            var loadedMessages = listOf<BaseMessage>()
            retryCount = 0
            // retried until it succeeds, fails with a non-retryable error or runs out of attempts
            do {
                try {
                    val request = MessageListRequest(
                        channel is GroupChannel2,
                        channel.url,
                        SendResult.Timestamp(syncData!!.ts),
                        params,
                        MessageSource.INTERNAL_BACKSYNC,
                        checkContinuous = false,
                        checkHasNext = false,
                        okHttpType = SyncMode.BACK_SYNC
                    )

                    when (val result = requestOrThrow(request)) {
                        is ApiResult.Success -> loadedMessages = JsonUtils.getJsonArrayOrDefault(result.value, "messages", JsonArray()).asIterable()
                            .mapNotNull { MessageFactory.createFromJson(services, channelManager, it as JsonObject, channel.url, channel.channelType) }
                        is ApiResult.Failure -> throw result.value
                    }
                    // A page that fails to save is dropped, so no chunk is built from messages
                    // missing in the cache.
                    if (channel.canAccessMessages() && loadedMessages.isNotEmpty() && !channelManager.channelCache.upsertMessages(loadedMessages, channel).first) {
                        Logger2.error(LogCategory.MESSAGE_SYNC, "failed to save messages (${loadedMessages.size}).")
                        loadedMessages = listOf()
                    }
                    break
                } catch (exception: ApiException) {
                    Logger2.debugException(exception.message, exception)
                    if (exception.code !in listOf(400302, 400309, 400310, 400301, 400300)) {
                        retryCount += 1
                        if (retryCount >= 3) {
                            Logger2.error(LogCategory.MESSAGE_SYNC, "exceeded max retry count when loading ts=${syncData!!.ts}, limit=(${params.previousResultSize},${params.nextResultSize}).")
                            throw exception
                        }
                        // The delay comes from the app's sync config and is 0 when none is set.
                        Thread.sleep((services.appInfo?.messageSyncConfig?.retryDelayMillis ?: 0).toLong())
                    } else {
                        throw exception
                    }
                }
            } while (retryCount < 3)

            Logger2.error(
                LogCategory.MESSAGE_SYNC,
                "limit: [${params.previousResultSize}, ${params.nextResultSize}], messages : ${loadedMessages.size}. [${
                    loadedMessages.firstOrNull()?.toSummaryString()} - ${loadedMessages.lastOrNull()?.toSummaryString()}"
            )

            // A side counts as full when it returned at least the requested number of messages.
            // The side not requested asks for 0, so its flag is always true. For example, with
            // fetchLimit 100, 40 older messages gives hasPrev false.
            val localLoadedPreviousMessages = loadedMessages.filter { it.createdAt < syncData!!.ts }
            val hasPrev = localLoadedPreviousMessages.size >= params.previousResultSize
            val localLoadedNextMessages = loadedMessages.filter { it.createdAt > syncData!!.ts }
            val hasNext = localLoadedNextMessages.size >= params.nextResultSize
            // The flag is true only when a PREV page came back short.
            val newMessageChunk: MessageChunk? = MessageChunk.Factory.fromMessages(loadedMessages, !hasPrev && syncData!!.direction == Direction.PREV)

            // When updating, the page is merged into the group channel's chunk, and the channel is
            // persisted only if the merge changed it. The result is the channel's whole chunk, not
            // just this page.
            var resultChunk = if (updateChannelChunk) {
                newMessageChunk?.let {
                    var chunkMerged = false
                    withGroupChannel(channel) { groupChannel ->
                        Logger2.error(LogCategory.MESSAGE_SYNC, "currentChunk: ${groupChannel.messageChunk}, newMessageChunk: $newMessageChunk")
                        if (groupChannel.updateMessageChunk(it)) {
                            chunkMerged = true
                            Logger2.error(LogCategory.MESSAGE_SYNC, "mergedChunk: ${groupChannel.messageChunk}")
                            channelManager.upsertChannelMemoryAndDb(channel = channel)
                        }
                    }
                }
                withGroupChannel(channel) { it.messageChunk }
            } else newMessageChunk

            Logger2.error(LogCategory.MESSAGE_SYNC, "newChunk: $newMessageChunk, updatedChunk: $resultChunk, updateChannelChunk: $updateChannelChunk")


            // The loop continues only if the page was full in the sync direction and there is a
            // chunk to move the cursor from.
            var runAgain =
                ((syncData!!.direction == Direction.PREV && hasPrev)
                        || (syncData!!.direction == Direction.NEXT && hasNext)) && resultChunk != null
            Logger2.error(LogCategory.MESSAGE_SYNC, "hasPrev: $hasPrev, hasNext: $hasNext, runAgain: $runAgain")

            // Token: the page count rises each pass, so a limit of 3 stops after the third page.
            // Timestamp: the loop stops once the channel's chunk contains the target time.
            when (val ts = syncData!!.maxLoopCountOrTargetTs) {
                is SendResult.Token -> {
                    val maxLoopCount = ts.value
                    syncData!!.loopCount += 1
                    if (syncData!!.loopCount >= maxLoopCount && maxLoopCount != -1) {
                        runAgain = false
                    }
                }
                is SendResult.Timestamp -> {
                    val targetTs = ts.value
                    withGroupChannel(channel) { groupChannel ->
                        val chunk = groupChannel.messageChunk
                        if (chunk?.containsTimestamp(targetTs) == true) {
                            runAgain = false
                        }
                    }
                }
            }

            // The listener sees the final continue decision, which already includes isRunning.
            val result = MessageSyncResult(syncData!!.direction, resultChunk, runAgain && isRunning())
            Logger2.error(LogCategory.MESSAGE_SYNC, "run result : $result")
            Logger2.error(LogCategory.MESSAGE_SYNC, "syncResult: $result")
            resultListener?.onResult(result)

            Logger2.error(LogCategory.MESSAGE_SYNC, "newChunk: $resultChunk")
            // Later pages are merged into the chunk kept from earlier pages, so the returned chunk
            // spans the whole call.
            if (firstChunk != null) {
                firstChunk.mergeWith(resultChunk)
                resultChunk = firstChunk
            }

            if (resultChunk != null) {
                Logger2.error(LogCategory.MESSAGE_SYNC, "resultChunk: $resultChunk")
                // The cursor moves to the oldest edge of the merged chunk for PREV or the newest
                // edge for NEXT. The next page starts there.
                syncData = syncData!!.copy(
                    ts = when (direction) {
                        Direction.PREV -> resultChunk.startTs
                        Direction.NEXT -> resultChunk.endTs
                    },
                    direction = syncData!!.direction,
                    maxLoopCountOrTargetTs = syncData!!.maxLoopCountOrTargetTs,
                    loopCount = syncData!!.loopCount
                )
                firstChunk = resultChunk
                if (result.runLoopAgain) {
                    continue
                }
            }
            // The loop ends when continuation is off or no chunk exists. The result can be null
            // only when the first page gave no chunk.
            return firstChunk
        } while (true)
    }

    override fun toString(): String {
        return "MessageSync(channel=${channel.url}, startingTs=${startingTs}, loopCountOrTargetTs=[$prevLimit, $nextLimit], fetchLimit=$fetchLimit) ${super.toString()}"
    }

    /**
     * Smaller lastSyncedAt values sort first.
     */
    final override fun compareTo(other: MessageSync): Int {
        return lastSyncedAt.get().compareTo(other.lastSyncedAt.get())
    }

    /**
     * Cursor state for one syncInDirection call; loopCount is changed in place while the other
     * fields change through copy.
     */
    data class MessageSyncData(
        val ts: Long,
        val direction: Direction,
        val maxLoopCountOrTargetTs: SendResult<Int, Long>,
        var loopCount: Int
    )

    /**
     * PREV loads messages older than the cursor, NEXT loads newer ones.
     */
    enum class Direction {
        PREV, NEXT
    }
}
