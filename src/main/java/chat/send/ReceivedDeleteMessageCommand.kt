/*
 * Receive command of type DELM exposing the "msg_id" value as a nullable Long, printed before the
 * parent's string form.
 */
package chat.send

import socket.protocol.CommandType
import app.async.JsonUtils
import socket.command.ReceiveCommand

/**
 * Contains: Long (msgId)
 */
class ReceivedDeleteMessageCommand(payload: String)
    : ReceiveCommand(CommandType.DELM, payload, false) {
    val messageId = JsonUtils.getLong(json, "msg_id")
    override fun toString(): String {
        return "ReceivedDeleteMessageCommand(messageId=$messageId) ${super.toString()}"
    }
}
