/*
 * Declares the channel operations that GroupChannelRepository carries out for one group channel:
 * membership, message edits and deletion, reactions, push settings, channel updates, and read and
 * delivery marks. Suspend members finish when the operation completes, and sending members return
 * Flows instead.
 */
package app.chat3

import app.channel.group.GroupChannel
import chat.message.BaseMessage
import chat.message.ChannelChangeInfo
import app.message.FileMessage
import chat.query.params.GroupChannelUpdateParams as ChannelUpdateInfo
import com.sendbird.android.params.UserMessageUpdateParams
import java.io.File
import kotlinx.coroutines.flow.Flow

internal interface GroupChannelSource {
    suspend fun inviteUsers(userIds: List<String>)

    /**
     * Returns the update's result untyped as Any?.
     */
    suspend fun updateUserMessage(
        messageId: Long,
        params: UserMessageUpdateParams,
    ): Any?

    fun resendMessage(info: ChannelChangeInfo): Flow<*>

    suspend fun deleteReaction(message: BaseMessage, key: String)

    suspend fun deleteMessage(messageId: Long)

    fun sendUserMessage(message: String): Flow<*>

    suspend fun addReaction(message: BaseMessage, key: String)

    fun resendFileMessage(fileMessage: FileMessage): Flow<*>

    suspend fun setPushTriggerOption(pushTriggerOption: GroupChannel.PushTriggerOption)

    suspend fun leave()

    /**
     * Not suspending; in GroupChannelRepository, markAsRead and markAsDelivered are each throttled
     * to one send per second.
     */
    fun markAsRead()

    fun markAsDelivered()

    suspend fun updateChannel(params: ChannelUpdateInfo)

    fun sendFileMessage(file: File): Flow<*>
}
