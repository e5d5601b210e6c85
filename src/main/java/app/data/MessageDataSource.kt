package app.data

import app.channel.group.BaseChannel
import chat.message.BaseMessage
import app.core.Event
import chat.message.MessageStatus
import chat.message.ReactionEvent
import chat.message.SendingStatus
import chat.query.params.MessageListParams
import poll.PollUpdateEvent
import poll.PollVoteEvent

/**
 * Storage contract for messages and per-channel sync state; clearing is split between database and
 * memory cache.
 */
internal interface MessageDataSource {

    fun upsertMessages(channel: BaseChannel, messages: ArrayList<BaseMessage>): List<MessageChangeResult>
    fun saveChannel(channelUrl: String, channelEvent: PollUpdateEvent)
    fun updateMetadata(channelUrl: String, event: PollVoteEvent)
    fun getMessagesForChannel(channel: BaseChannel): List<BaseMessage>
    fun updateChannelState(
        channelUrl: String,
        lastSyncedTime: Long,
        syncStatus: MessageStatus
    ): Boolean

    /**
     * Database clearing reports a Boolean result, while memory clearing returns nothing.
     */
    fun clearDb3(): Boolean
    fun clearMemoryCache3()
    fun loadMessages(
        channelType: Long,
        channel: BaseChannel,
        params: MessageListParams,
        logicClock: Boolean,
    ): List<BaseMessage>

    fun replaceMessages(channelUrl: String, messages: ArrayList<BaseMessage>)
    fun toSummaries(messages: List<BaseMessage>): List<MessageChangeResult>
    fun getPendingMessages(channel: BaseChannel): List<BaseMessage>
    /**
     * The gap comes back as two Long bounds in one Pair.
     */
    fun getGapBounds(messages: List<MessageChangeResult>, channel: BaseChannel): Pair<Long, Long>
    /**
     * Lookups returning a nullable message require callers to handle no match.
     */
    fun findMessage(channelUrl: String, event: Event): BaseMessage?
    fun getLastMessage(channelUrl: String, event: ReactionEvent): BaseMessage?
    fun findMessageByRequestId(channelUrl: String, requestId: String): BaseMessage?
    fun getAllMessages(): List<BaseMessage>
    fun findLatestIndex(
        channelUrls: List<String>,
        lastSyncedTimes: SendingStatus
    ): Pair<Int, Long>

    fun isEmpty(): Boolean
    fun insertMessage(message: BaseMessage)
    fun findAdjacentMessage(channelUrl: String, syncStatus: Boolean, timestamp: Long): BaseMessage?
    fun countByQuery(channelUrl: String, syncStatus: SendingStatus): Int
    /**
     * Sets a single syncing flag for the whole source, not per channel.
     */
    fun setSyncing(syncing: Boolean)
    fun countDeleted(channelUrl: String, messageIds: List<Long>): Int
    fun countMessagesByTimestamp(timestamps: List<Pair<String, Long>>): Int
}
