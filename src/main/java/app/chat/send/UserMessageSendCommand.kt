package app.chat.send

import app.async.JsonUtils.addCollectionIfNotEmpty
import app.async.JsonUtils.addValue
import chat.message.MentionType
import chat.message.NotificationMode
import chat.send.UserMessageSender
import com.google.gson.JsonObject
import com.sendbird.android.message.MessageMetaArray
import model.AppleCriticalAlertOptions
import socket.command.CommandSupplier
import socket.command.SendCommand
import socket.protocol.CommandType

/**
 * Sends a user message over the socket (MESG): its text and what goes with it, written as the user
 * message request writes them; the server answers with the sent message under the same request
 * id. When the message is to go by the REST API instead, [sendbirdPlatformFallbackApiSender] sends it.
 * (The message command of the same name in UserMessageCommand.kt, built from a channel, a message
 * and the sender's callbacks, is another version that nothing builds.)
 */
class UserMessageCommand(
    requestId: String,
    val parentMessageId: Long,
    val channelUrl: String,
    val message: String,
    val data: String?,
    val customType: String?,
    val mentionType: MentionType,
    val mentionedMessageTemplate: String?,
    val mentionedUserIds: List<String>?,
    val pushNotificationDeliveryOption: NotificationMode,
    val metaArrays: List<MessageMetaArray>?,
    val translationTargetLanguages: List<String>?,
    val appleCriticalAlertOptions: AppleCriticalAlertOptions?,
    val pollId: Long?,
    val replyToChannel: Boolean,
    val isPinnedMessage: Boolean,
    val sendbirdPlatformFallbackApiSender: UserMessageSender?,
) : SendCommand(CommandType.MESG, requestId) {
    override val callback: CommandSupplier?
        get() = sendbirdPlatformFallbackApiSender

    override fun buildBody(): JsonObject = JsonObject().apply {
        addProperty("channel_url", channelUrl)
        if (parentMessageId > 0L) addValue("parent_message_id", parentMessageId)
        addProperty("message", message)
        addValue("data", data)
        addValue("custom_type", customType)
        addValue("mention_type", mentionType.value)
        addValue("mentioned_message_template", mentionedMessageTemplate)
        if (mentionType == MentionType.USERS) addCollectionIfNotEmpty("mentioned_user_ids", mentionedUserIds)
        if (pushNotificationDeliveryOption == NotificationMode.SUPPRESS) addValue("push_option", "suppress")
        addValue("sorted_metaarray", metaArrays?.map { it.toJson() })
        addValue("translations", translationTargetLanguages)
        addValue("apple_critical_alert_options", appleCriticalAlertOptions)
        if (replyToChannel) addValue("reply_to_channel", true)
        addValue("poll_id", pollId)
        if (isPinnedMessage) addValue("pin_message", true)
    }
}
