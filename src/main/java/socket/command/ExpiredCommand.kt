/*
 * Wraps an EXPR payload and reads its reason code, which is 400309 when the payload has none.
 */
package socket.command

import app.async.JsonUtils
import socket.protocol.CommandType

class ExpiredCommand(payload: String) : ReceiveCommand(CommandType.EXPR, payload, false) {

    init {
        JsonUtils.getLong(json, "expires_in", 0)
    }

    val reason: Int = JsonUtils.getInt(json, "reason", 400309)
}
