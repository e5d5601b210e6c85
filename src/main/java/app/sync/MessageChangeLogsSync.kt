/*
 * Pages through one channel's message changelogs, starting from a stored token or a timestamp, and
 * hands each page to a callback. run resolves the starting point through TokenResolver, then loops
 * on fetchChanges, which sends the request, parses updated and deleted messages, refreshes the
 * channel cache and returns the page with its next token. That token drives the following page
 * until it comes back empty or the server reports no more. Error code 400111 clears the stored
 * token and restarts from a re-resolved point, while other failures are wrapped and rethrown.
 */
package app.sync

import app.changelog.ChangelogTokenStore
import app.async.ApiResult
import app.async.JsonUtils
import app.async.SendResult
import app.data.ChannelManager
import app.channel.group.BaseChannel
import app.channel.group.GroupChannel
import app.chat.send.TokenResolver
import chat.query.params.SyncParams
import exception.ApiException
import exception.InvalidValueException
import app.logging2.Logger2 as Logger
import chat.message.BaseMessage
import chat.message.MessageFactory
import chat.message.ReplyType
import net.zalvilix.SyncMode
import payload.ChangeLogSink
import request.ChangeLogsRequest
import sdk.connection.SendbirdContext
import kotlin.math.max

/**
 * This class is for syncing messages via changelogs API.
 *
 * @property channel The proxy channel for the syncing
 * @property params The changelog parameter
 * @property tokenDataSource The source holding the token and the timestamp as a default value
 */
class MessageChangeLogsSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    private val channel: BaseChannel,
    private val params: SyncParams,
    private val tokenDataSource: ChangelogTokenStore
) : BaseSync<MessageChangeLogsResult>(
    context,
    channelManager
) {
    /**
     * Counts 400111 failures within one run; run resets it so failures from earlier runs do not
     * count toward the limit.
     */
    private var retryCount = 0

    // a sync needs either a token or a positive default timestamp to start.
    @Throws(ApiException::class)
    override fun checkValid() {
        super.checkValid()

        Logger.debug(">> MessageChangeLogsSync::checkValid()")

        // A null timestamp is treated as -1, so a null or empty token with a timestamp of null or
        // 0 fails, while an empty token with timestamp 5 passes.
        if (tokenDataSource.token.isNullOrEmpty()
            && (tokenDataSource.timestamp ?: -1) <= 0
        ) {
            Logger.debug("token is null or empty (${tokenDataSource.token}) and defaultTimestamp is less than 0 (${tokenDataSource.timestamp}).")
            throw ApiException("Invalid token and ts", 400111)
        }
    }

    override fun getLogTag(): String {
        return MessageChangeLogsSync::class.simpleName ?: ""
    }

    override fun toString(): String {
        return "MessageChangeLogsSync(channel=${channel.url}, params=$params, tokenDataSource=$tokenDataSource) ${super.toString()}"
    }

    /**
     * Holding the object's monitor keeps two runs from interleaving on retryCount and the shared
     * token store.
     */
    @Synchronized
    override fun run(callback: Callback<MessageChangeLogsResult>) {
        retryCount = 0

        Logger.debug(">> MessageChangeLogsSync::run() $this")
        changeLifeCycle(LifeCycle.RUNNING)

        // A null resolution returns before the try, so no callback fires and the finally block
        // never sets DONE or DISPOSED.
        var eventToken: SendResult<String, Long> = TokenResolver.resolve(tokenDataSource) ?: return

        // hasMore should be initially true for running the pagination loop
        var hasMore = true
        try {
            while (hasMore && isRunning()) {
                Logger.debug("retryCount: $retryCount")

                // should throw if the ts is a negative value.
                if (eventToken is SendResult.Timestamp && (eventToken as SendResult.Timestamp).value < 0) {
                    val exception = InvalidValueException("ts should not be a negative value.")
                    Logger.error("${exception.message}")
                    throw exception
                }

                val result = try {
                    fetchChanges(channel, eventToken, params.messagePayloadFilter, params.replyType)
                } catch (e: Exception) {
                    Logger.debug("message changelog api error: $e")
                    // With 400111, the first and second failures re-resolve and retry, and the
                    // third (retryCount reaches 3) rethrows. If resolution yields null, the
                    // original exception is thrown at once.
                    if (e is ApiException && e.code == 400111) {
                        tokenDataSource.clearToken()
                        eventToken = TokenResolver.resolve(tokenDataSource) ?: throw e
                        retryCount++
                        if (retryCount >= 3) {
                            Logger.debug("exceeded max retry count.")
                            throw e
                        }
                        // Skips the token update and callback, so the next iteration fetches again
                        // from the re-resolved start.
                        continue
                    }

                    // Every other failure, including ApiExceptions with other codes, is wrapped as
                    // the cause of a new ApiException.
                    throw ApiException(cause = e)
                }

                // The response's next value becomes the cursor for the following page.
                eventToken = SendResult.Token(result.token)

                // an empty token ends the pagination regardless of the response's hasMore.
                hasMore = if (result.token.isEmpty()) {
                    Logger.debug("token is [${result.token}]. turning off hasMore (actual ${result.hasMore}).")
                    false
                } else {
                    result.hasMore
                }

                callback.onResult(result)
            }
        } finally {
            // hasMore is still true only when the loop ended through an exception or because
            // isRunning() turned false, which is reported as DISPOSED; a completed pagination
            // reports DONE.
            if (hasMore) {
                changeLifeCycle(LifeCycle.DISPOSED)
            } else {
                changeLifeCycle(LifeCycle.DONE)
            }
        }

        Logger.debug("retryCount: $retryCount")
    }

    private fun fetchChanges(
        channel: BaseChannel,
        token: SendResult<String, Long>,
        changeLogSink: ChangeLogSink,
        replyType: ReplyType,
    ): MessageChangeLogsResult {
        // The first argument is true for any channel that is not a GroupChannel, and the sync mode
        // is fixed to BACK_SYNC.
        val request = ChangeLogsRequest(
            channel !is GroupChannel,
            channel.url,
            token,
            changeLogSink,
            replyType,
            SyncMode.BACK_SYNC
        )
        val apiResult = requestOrThrow(request)
        return when (apiResult) {
            is ApiResult.Success -> {
                val json = apiResult.value

                val lock = Any()

                // updated messages
                val updated = JsonUtils.getArray(json, "updated")
                val messages = mutableListOf<BaseMessage>()

                // Items that MessageFactory cannot turn into a message yield null and are dropped.
                for (item in updated) {
                    MessageFactory.createFromJson(services, channelManager, item, channel.url, channel.channelType)?.let { newMessage ->
                        messages.add(newMessage)
                    }
                }

                // Starts at 0, so a page with no updates or deletions reports 0. Example: a
                // message created at 100 and updated at 150, plus a deletion at 120, gives 150.
                var lastUpdatedAtTimestamp = 0L
                for (message in messages) {
                    val maxUpdated = max(message.createdAt, message.updatedAt)
                    synchronized(lock) {
                        if (lastUpdatedAtTimestamp < maxUpdated) {
                            lastUpdatedAtTimestamp = maxUpdated
                        }
                    }
                }

                // deleted messages
                val deleted = JsonUtils.getArray(json, "deleted")

                for (item in deleted) {
                    val deletedAt = JsonUtils.getLong(item, "deleted_at")
                    if (deletedAt != null) {
                        synchronized(lock) {
                            if (lastUpdatedAtTimestamp < deletedAt) {
                                lastUpdatedAtTimestamp = deletedAt
                            }
                        }
                    }
                }

                // Deleted entries without a message_id are skipped, though their deleted_at still
                // counted above.
                val deletedIds = arrayListOf<Long>()
                for (item in deleted) {
                    val messageId = JsonUtils.getLong(item, "message_id")
                    if (messageId != null) {
                        deletedIds.add(messageId)
                    }
                }

                // Missing fields default to false and an empty string, and an empty next ends the
                // pagination in run.
                val hasMore = JsonUtils.getBoolean(json, "has_more", false)
                val next = JsonUtils.getString(json, "next", "")

                val tokenTimestamp =
                    synchronized(lock) {
                        lastUpdatedAtTimestamp
                    }

                val result = MessageChangeLogsResult(messages, deletedIds, hasMore, next, tokenTimestamp)
                // update cache
                channelManager.channelCache.upsertMessages(messages, channel)

                deletedIds.let {
                    // Removal from the cache is done only when the channel reports it can access
                    // messages; otherwise deletedIds are still returned in the result.
                    if (channel.canAccessMessages()) {
                        channelManager.channelCache.deleteAllByIds(channel.url, it)
                    }
                }

                result
            }

            is ApiResult.Failure -> {
                // run catches this and wraps it unless it is an ApiException with code 400111.
                throw apiResult.exception
            }
        }
    }
}
