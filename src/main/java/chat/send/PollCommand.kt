/*
 * Receive command of type PEDI exposing the payload's "poll" object, or null when the lookup finds
 * none.
 */
package chat.send

import socket.protocol.CommandType
import app.async.JsonUtils
import com.google.gson.JsonObject
import socket.command.ReceiveCommand

/**
 * the contents of the poll
 */
class PollCommand(payload: String)
    : ReceiveCommand(CommandType.PEDI, payload, false) {
    val poll: JsonObject? = JsonUtils.getJsonObject(json, "poll")
}
