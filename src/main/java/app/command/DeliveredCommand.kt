package app.command

import com.google.gson.JsonObject
import socket.command.SendCommand
import socket.protocol.CommandType

/**
 * Sends DLVR for one channel: the messages received up to [timestamp] are marked delivered.
 */
class DeliveredCommand(val channelUrl: String, val timestamp: Long) : SendCommand(CommandType.DLVR, null) {
    override fun buildBody() = JsonObject().apply {
        addProperty("channel_url", channelUrl)
        addProperty("ts", timestamp)
    }
}
