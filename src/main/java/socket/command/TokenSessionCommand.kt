/*
 * Builds a token LOGI command. It needs no session key, and it is cancelled when the socket
 * disconnects because expiringSession is fixed at true.
 */
package socket.command

import socket.protocol.CommandType
import com.google.gson.JsonObject

class TokenSessionCommand(private val token: String) : SendCommand(CommandType.LOGI, null) {
    /**
     * Returns whether the session is expiring, see [SendCommand.cancelOnSocketDisconnection]
     */
    private val expiringSession = true

    override val cancelOnSocketDisconnection: Boolean
        get() = expiringSession

    override fun buildBody(): JsonObject {
        val body = JsonObject()
        body.addProperty("token", token)
        body.addProperty("expiring_session", 0)
        return body
    }
}
