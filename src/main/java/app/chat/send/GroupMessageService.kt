package app.chat.send

import app.anchor.MessageAnchor.Timestamp
import app.channel.group.BaseChannel
import app.channel.group.GroupChannel
import app.error.RequestException
import chat.listener.ChannelCallback
import chat.listener.EventCallback
import chat.listener.ParticipantCallback
import chat.listener.ReactionCallback
import chat.listener.ReadReceiptCallback
import chat.message.BaseMessage
import chat.message.ChannelChangeInfo
import chat.message.FileMessage
import chat.message.MessageFilter
import chat.query.params.MessageListParams
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.params.UserMessageUpdateParams
import java.util.concurrent.ExecutionException
import request.MessageSource

/**
 * Message send, update, delete and fetch operations for channels, with results delivered through
 * handlers or returned.
 */
interface GroupMessageService {

    fun prepareFileMessage(
        channel: BaseChannel,
        params: FileMessage,
        handler: ParticipantCallback?
    ): FileMessage?

    fun sendFileMessage(
        channel: BaseChannel,
        params: FileMessageCreateParams,
        handler: ParticipantCallback?
    ): FileMessage?

    fun resendUserMessage(
        channel: BaseChannel,
        message: ChannelChangeInfo,
        handler: ReadReceiptCallback
    ): ChannelChangeInfo

    fun sendUserMessage(
        channel: BaseChannel,
        params: UserMessageCreateParams,
        handler: ReadReceiptCallback?
    ): ChannelChangeInfo

    fun addReaction(
        channel: BaseChannel,
        message: BaseMessage,
        key: String,
        handler: ReactionCallback?
    )

    fun updateUserMessage(
        channel: BaseChannel,
        messageId: Long,
        params: UserMessageUpdateParams,
        handler: ReadReceiptCallback
    )

    fun updateFileMessage(
        channel: BaseChannel,
        params: FileMessage,
        handler: ParticipantCallback
    )

    fun deleteRequestMessage(
        channel: BaseChannel,
        message: BaseMessage,
        originMessageId: String,
        handler: ReactionCallback?
    )

    fun deleteMessage(
        channel: BaseChannel,
        messageId: Long,
        handler: ChannelCallback?
    )

    fun deleteMessagesInChannel(
        channel: GroupChannel,
        filter: MessageFilter,
        handler: EventCallback
    )

    fun retryUserMessage(
        channel: BaseChannel,
        message: ChannelChangeInfo,
        handler: ReadReceiptCallback
    )

    /**
     * May block until a remote request finishes, surfacing request, interruption and execution
     * failures.
     */
    @Throws(RequestException::class, InterruptedException::class, ExecutionException::class)
    fun fetchMessages(
        channel: BaseChannel?,
        timestamp: Timestamp,
        params: MessageListParams,
        source: MessageSource,
        clearAttachments: Boolean,
        replaceMessages: Boolean
    ): MessageBatch

    /**
     * flush, clearAll and close are lifecycle hooks whose effects are defined by the
     * implementation.
     */
    fun flush()

    fun loadAutoResendRegisteredMessages()

    fun clearAll()

    fun close()
}
