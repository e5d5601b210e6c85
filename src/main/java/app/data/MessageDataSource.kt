/*
 * Declares the message store's operations: loading, upserting, failing, cancelling and deleting
 * messages per channel, applying reaction, thread and poll events to stored messages, and clearing
 * the memory cache or the database. Callers name channels either by object or by URL, and the
 * implementation decides how each call reaches storage.
 */
package app.data

import app.channel.group.BaseChannel
import chat.message.BaseMessage
import chat.message.ThreadInfoUpdateEvent as Event
import chat.message.MessageStatus
import chat.message.ReactionEvent
import chat.message.SendingStatus
import chat.query.params.MessageListParams
import poll.Poll
import poll.PollUpdateEvent
import poll.PollVoteEvent

interface MessageDataSource {

    fun loadAllLocalMessages(autoResendEnabled: Boolean)
    /**
     * Looks a message up by channel URL and id; the return type allows null, so callers must
     * handle a message that is not found.
     */
    fun getMessageById(channelUrl: String, shouldJoinUserTable: Boolean, messageId: Long): BaseMessage?
    fun loadFailedMessages(channel: BaseChannel): List<BaseMessage>
    fun updatePollToMessage(channelUrl: String, polls: ArrayList<Poll>)
    fun cancelMessage(message: BaseMessage)
    fun removeFailedMessages(channel: BaseChannel, failedMessages: ArrayList<BaseMessage>): List<String>
    fun upsertMessages(messages: List<BaseMessage>, channel: BaseChannel): Pair<Boolean, List<MessageChangeResult>>
    fun loadPendingMessages(channel: BaseChannel): List<BaseMessage>
    fun loadAllPendingMessages(): List<BaseMessage>
    fun loadMessages(
        ts: Long,
        channel: BaseChannel,
        params: MessageListParams,
        shouldJoinUserTable: Boolean,
    ): List<BaseMessage>

    /**
     * Takes channel URLs and an optional sending status, and answers with a pair of an Int and a
     * Long.
     */
    fun deleteMessagesOfChannels(channels: List<String>, sendingStatus: SendingStatus?): Pair<Int, Long>
    fun clearMemoryCache()
    fun getPendingMessage(channelUrl: String, requestId: String): BaseMessage?
    fun clearDb(): Boolean
    fun updateReaction(channelUrl: String, event: ReactionEvent): BaseMessage?
    fun updateThreadInfo(channelUrl: String, event: Event): BaseMessage?
    fun updatePollUpdateEventToMessage(channelUrl: String, pollUpdateEvent: PollUpdateEvent)
    fun updatePollVoteEventToMessage(channelUrl: String, pollVoteEvent: PollVoteEvent)
    fun markMessagesFailed(messages: List<BaseMessage>): List<MessageChangeResult>
    fun deleteMessagesBefore(channelUrlsToOffset: List<Pair<String, Long?>>): Int
    /**
     * Takes one channel, a cutoff timestamp and the status to set, and reports the outcome as a
     * Boolean.
     */
    fun updateAllNotificationMessageStatusBefore(
        channelUrl: String,
        timestamp: Long,
        messageStatus: MessageStatus
    ): Boolean

    fun isEmpty(): Boolean
    fun getMessageCount(channelUrl: String?, sendingStatus: SendingStatus): Int
    /**
     * Deletes by a list of ids within a single channel and answers with an Int.
     */
    fun deleteAllByIds(channelUrl: String, ids: List<Long>): Int

    /** Whether the cache's size is the database file's length, read again after a delete, rather than the deleted rows' estimate. */
    fun isDbFileSizeBased(): Boolean
}
