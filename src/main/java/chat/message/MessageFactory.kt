/*
 * Turns server payloads and command responses into message objects. Both entry points pass through
 * createByType, which maps a four-letter type code to a user, file or admin message. Unknown codes
 * are logged and return null. File payloads are further split into single-file and multi-file
 * messages.
 */
package chat.message

import app.data.ChannelManager
import app.async.JsonUtils
import app.channel.group.ChannelType
import app.chat.send.MessageType
import app.logging2.Logger2
import com.google.gson.JsonObject
import app.command.Command
import sdk.connection.SendbirdContext
import socket.command.ReceiveCommand

object MessageFactory {

    /**
     * Only ReceiveCommand responses are parsed; anything else, including null, yields null. The
     * command type name serves as the type code, and a parsed message is marked SUCCEEDED.
     */
    fun createFromSendResult(context: SendbirdContext, channelManager: ChannelManager, cmd: Command?): BaseMessage? {
        if (cmd !is ReceiveCommand) return null
        return createByType(context, channelManager, cmd.commandType.name, cmd.json)?.apply {
            sendingStatus = SendingStatus.SUCCEEDED
        }
    }

    fun createFromJson(
        context: SendbirdContext,
        channelManager: ChannelManager,
        obj: JsonObject,
        channelUrl: String,
        channelType: ChannelType?
    ): BaseMessage? {
        // Mutates the caller's object: channel_url is overwritten, and channel_type defaults to
        // the group value when channelType is null.
        obj.addProperty("channel_url", channelUrl)
        obj.addProperty("channel_type", channelType?.value ?: ChannelType.GROUP.value)
        // A payload without a "type" string is logged and discarded as null.
        val msgType = JsonUtils.getString(obj, "type") ?:
            return null.apply {
                Logger2.devFormat("createMessage() with unknown message type : $obj")
            }
        return createByType(context, channelManager, msgType, obj)
    }

    // returns ChannelChangeInfo, FileMessage, MessageFilter or AdminMessage
    fun createByType(
        context: SendbirdContext,
        channelManager: ChannelManager,
        messageType: String,
        payload: JsonObject
    ): BaseMessage? {
        val type = when (messageType) {
            "ADMM" -> MessageType.ADMIN_MESSAGE
            "AEDI" -> MessageType.ADMIN_MESSAGE
            "BRDM" -> MessageType.ADMIN_MESSAGE
            "FEDI" -> MessageType.FILE_MESSAGE
            "FILE" -> MessageType.FILE_MESSAGE
            "MEDI" -> MessageType.USER_MESSAGE
            "MESG" -> MessageType.USER_MESSAGE
            else -> null
        } ?: return null.apply {
                Logger2.devFormat("Discard a command: $messageType")
                return null
            }

        return when (type) {
            MessageType.USER_MESSAGE -> ChannelChangeInfo(context, channelManager, payload)
            MessageType.FILE_MESSAGE -> {
                val files = JsonUtils.getJsonArray(payload, "files")
                val isMultipleFileMessage = JsonUtils.getBooleanOrDefault(
                    payload,
                    "is_multiple_files_message",
                    false
                )
                // Two or more entries in "files", or the flag set to true, select the multi-file
                // class. One file with no flag selects FileMessage, as does a missing array.
                if (
                    ((files?.size() ?: 0) >= 2)
                    || isMultipleFileMessage) {
                    MessageFilter(context, channelManager, payload)
                } else {
                    FileMessage(context, channelManager, payload)
                }
            }
            MessageType.ADMIN_MESSAGE -> AdminMessage(context, channelManager, payload)
        }
    }

}
