/*
 * Send command of type MACK whose body names the channel and message as "channel_url" and
 * "msg_id".
 */
package chat.send

import socket.protocol.CommandType
import com.google.gson.JsonObject
import socket.command.SendCommand

class MessageAckCommand(val channelUrl: String, val messageId: Long)
    : SendCommand(CommandType.MACK, null) {
    override fun buildBody() = JsonObject().apply {
        addProperty("channel_url", channelUrl)
        addProperty("msg_id", messageId)
    }
}
