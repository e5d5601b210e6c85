/*
 * Send command of type READ whose body carries only "channel_url" for the given channel.
 */
package chat.send

import socket.protocol.CommandType
import com.google.gson.JsonObject
import socket.command.SendCommand

class ReadCommand(val channelUrl: String) : SendCommand(CommandType.READ, null) {
    override fun buildBody() = JsonObject().apply {
        addProperty("channel_url", channelUrl)
    }
}
