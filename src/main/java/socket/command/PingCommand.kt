/*
 * Sends a PING whose body carries the active flag as 1 or 0, not as a JSON boolean.
 */
package socket.command

import socket.protocol.CommandType
import com.google.gson.JsonObject

class PingCommand(private val active: Boolean) : SendCommand(CommandType.PING, null) {
    override fun buildBody(): JsonObject {
        val body = JsonObject()
        body.addProperty("active", if (active) 1 else 0)
        return body
    }


}
