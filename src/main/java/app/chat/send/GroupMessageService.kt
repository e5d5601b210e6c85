package app.chat.send

import app.anchor.MessageAnchor.Timestamp
import app.channel.group.BaseChannel
import app.channel.group.DeleteMessageHandler
import app.channel.group.DeleteMessagesHandler
import app.channel.group.DeleteRequestHandler
import app.channel.group.FileUpdateHandler
import app.channel.group.GroupChannel
import app.channel.group.MessageSendHandler
import app.channel.group.RequestIdResolver
import app.channel.group.RetryMessageHandler
import app.channel.group.SendUserMessageHandler
import app.channel.group.UpdateMessageHandler
import app.error.RequestException
import app.handler.FileSendHandler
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
        handler: FileSendHandler
    ): FileMessage

    fun sendFileMessage(
        channel: BaseChannel,
        params: FileMessageCreateParams,
        handler: FileSendHandler
    ): FileMessage

    fun resendUserMessage(
        channel: BaseChannel,
        message: ChannelChangeInfo,
        handler: MessageSendHandler
    ): ChannelChangeInfo

    fun sendUserMessage(
        channel: BaseChannel,
        params: UserMessageCreateParams,
        handler: SendUserMessageHandler
    ): ChannelChangeInfo

    fun resolveRequestId(
        channel: BaseChannel,
        message: BaseMessage,
        originMessageId: String,
        handler: RequestIdResolver
    )

    fun updateUserMessage(
        channel: BaseChannel,
        messageId: Long,
        params: UserMessageUpdateParams,
        handler: UpdateMessageHandler
    )

    fun updateFileMessage(
        channel: BaseChannel,
        params: FileMessage,
        handler: FileUpdateHandler?
    )

    fun deleteRequestMessage(
        channel: BaseChannel,
        message: BaseMessage,
        originMessageId: String,
        handler: DeleteRequestHandler
    )

    fun deleteMessage(
        channel: BaseChannel,
        messageId: Long,
        handler: DeleteMessageHandler
    )

    fun deleteMessagesInChannel(
        channel: GroupChannel,
        filter: MessageFilter?,
        handler: DeleteMessagesHandler
    )

    fun retryUserMessage(
        channel: BaseChannel,
        message: ChannelChangeInfo,
        handler: RetryMessageHandler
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
     * flush, release, clearAll and close are lifecycle hooks whose effects are defined by the
     * implementation.
     */
    fun flush()

    fun release()

    fun clearAll()

    fun close()
}
