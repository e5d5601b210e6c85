/*
 * Lists the operations on cached messages, most keyed by a channel URL: counting, single and bulk
 * upserts, loading, deletes by id list or channel list, and applying poll events. The methods
 * clear, vacuum2, loadAllFailed and deleteInvalidAndLoadPending take no channel. Because it
 * extends DbSession, an implementation supplies that session's members too.
 */
package db

import app.channel.group.BaseChannel
import chat.message.BaseMessage
import chat.message.MessageStatus
import chat.message.SendingStatus
import chat.query.params.MessageListParams
import poll.Poll
import poll.PollUpdateEvent
import poll.PollVoteEvent

/** The messages of the local cache: what the database jobs ask of MessageDaoImpl. */
interface ChannelDb : DbSession {
    fun clear()
    /**
     * Both the channel URL and the status may be null here.
     */
    fun countMessages(channelUrl: String?, status: SendingStatus?): Int
    fun upsert2(channelUrl: String, message: BaseMessage): Long
    fun applyPollUpdate(channelUrl: String, event: PollVoteEvent)
    fun applyVote(channelUrl: String, event: PollUpdateEvent)
    fun upsertPolls(channelUrl: String, polls: ArrayList<Poll>)
    fun getMessage2(channelUrl: String, joinUser: Boolean, messageId: Long): BaseMessage?
    fun updateNotificationStatusBefore(channelUrl: String, timestamp: Long, messageStatus: MessageStatus): Boolean
    fun upsertAll2(channelUrl: String, messages: List<BaseMessage>): Boolean
    fun deleteAllByIds2(channelUrl: String, messageIds: List<Long>): Int
    /**
     * Each pair holds a channel URL and a Long, and the result is an Int.
     */
    fun deleteAllBefore2(channelUrlsToOffset: List<Pair<String, Long>>): Int
    fun deleteFailedMessages(channel: BaseChannel, messages: ArrayList<BaseMessage>): List<String>
    fun loadMessages3(timestamp: Long, channel: BaseChannel, params: MessageListParams, joinUser: Boolean): List<BaseMessage>
    /**
     * Takes a list of channel URL strings and an optional sending status, and the result pairs an
     * Int with a Long.
     */
    fun deleteAllInChannels(channelUrlsToOffset: List<String>, sendingStatus: SendingStatus?): Pair<Int, Long>
    fun deleteInvalidAndLoadPending(autoResendEnabled: Boolean): List<BaseMessage>
    fun deleteLocalMessages2(channelUrl: String, localMessages: List<BaseMessage>): List<Boolean>
    fun vacuum2()
    fun loadAllFailed(): ArrayList<BaseMessage>
}
