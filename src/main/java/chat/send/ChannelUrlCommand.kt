/*
 * Send command of type ENTR whose body holds only the channel URL, e.g. {"channel_url":"c1"}.
 */
package chat.send

import socket.protocol.CommandType
import com.google.gson.JsonObject
import socket.command.SendCommand

internal class ChannelUrlCommand(val channelUrl: String)
    : SendCommand(CommandType.ENTR, null) {
    override fun buildBody() = JsonObject().apply {
        addProperty("channel_url", channelUrl)
    }
}
