package app.chat.send

import app.async.JsonUtils.addValue
import chat.message.BaseMessage
import chat.message.ChannelChangeInfo
import chat.message.MentionType
import chat.message.MessageFilter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import socket.command.CommandSupplier
import socket.command.SendCommand
import socket.protocol.CommandType

/**
 * Sends a file message over the socket (FILE) once its files are uploaded: the pending [message]'s
 * text and what goes with it, and its file, or its files when it is a message of several files.
 */
internal class FileMessageCommand(
    private val message: BaseMessage,
    private val channelUrl: String,
    private val files: List<UploadableFileUrlInfo>,
    override val callback: CommandSupplier?,
) : SendCommand(CommandType.FILE, message.requestId) {
    override fun buildBody(): JsonObject = JsonObject().apply {
        addProperty("channel_url", channelUrl)
        if (message.parentMessageId > 0L) addValue("parent_message_id", message.parentMessageId)
        addValue("message", message.message)
        addValue("data", message.data)
        addValue("custom_type", message.customType)
        (message as? ChannelChangeInfo)?.let {
            addValue("mention_type", it.mentionType.value)
            if (it.mentionType == MentionType.USERS) addValue("mentioned_user_ids", it.mentionedUserIds)
        }
        if (message is MessageFilter) {
            addProperty("is_multiple_files_message", true)
            add("files", JsonArray().apply { files.forEach { add(it.toJson()) } })
        } else {
            files.firstOrNull()?.toJson()?.entrySet()?.forEach { (key, value) -> add(key, value) }
        }
    }
}
