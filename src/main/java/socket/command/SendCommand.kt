/*
 * Base for outgoing socket commands. Subclasses supply buildBody, and toPayload adds req_id and
 * serializes the body. A request ID given to the constructor is kept. Otherwise ack-required and
 * EROR commands take the next value from a shared counter, and all others get an empty string.
 * Every type but LOGI needs a session key.
 */
package socket.command

import socket.client.GsonHolder
import app.async.Defaults
import app.logging2.Logger2
import app.command.Command
import socket.protocol.CommandType
import com.google.gson.JsonObject

abstract class SendCommand(
    val commandType: CommandType,
    requestId: String?
) : Command {
    abstract fun buildBody(): JsonObject
    open val callback: CommandSupplier?
        get() = null
    open val cancelOnSocketDisconnection: Boolean
        get() = false
    val sessionKeyRequired: Boolean = commandType != CommandType.LOGI
    val requestId: String = requestId ?: if (commandType.isAckRequired || commandType == CommandType.EROR) Defaults.requestCounter.incrementAndGet()
        .toString() else ""

    fun toPayload(): String {
        val body = buildBody()
        body.addProperty("req_id", this.requestId)
        Logger2.debug("toJson: " + body)
        return GsonHolder.gson.toJson(body)
    }

    override fun toString(): String {
        // Calls buildBody twice, and through toPayload writes a debug log line each time it runs.
        return "SendSBCommand(commandType=$commandType, body=${buildBody()}, cancelOnSocketDisconnection=$cancelOnSocketDisconnection, isSessionKeyRequired=$sessionKeyRequired, requestId='$requestId', payload='${toPayload()}')"
    }

    /** Where the chat SDK's files add the ways to make its commands. */
    companion object



}
