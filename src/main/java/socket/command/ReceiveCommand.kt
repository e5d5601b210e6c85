package socket.command

import socket.client.GsonHolder
import app.async.JsonUtils
import app.logging2.Logger2
import app.command.Command
import socket.protocol.CommandType
import com.google.gson.JsonObject
import com.google.gson.JsonParser

abstract class ReceiveCommand internal constructor(
    val commandType: CommandType,
    /**
     * The JSON payload received from the server and used to initialize this instance.
     */
    var payload: String,
    /**
     * Whether or not the receive command was conveyed to the client over the HTTP fallback API.
     * This field cannot be changed after initialization.
     */
    val fromFallbackApi: Boolean
) : Command {

    /**
     * Bad payloads give an empty object, so every field read falls back to its default instead of
     * failing construction.
     */
    val json: JsonObject = try {
        JsonParser.parseString(payload).asJsonObject
    } catch (e: Exception) {
        JsonObject() /* empty object when the payload is not valid JSON */
    }

    /**
     * The request ID of the command, if any.
     */
    var requestId: String? = JsonUtils.getStringOrNull(json, "req_id")

    /**
     * The unread count command, present when the payload contains an unread count.
     */
    val unreadCountCommand: UnreadCountCommand? =
        if (json.has("unread_cnt")) UnreadCountCommand(json) else null

    /**
     * The request ID of the command, which is part of the payload.
     */
    fun getRequestIdFromPayload(): String {
        // Returns an empty string when absent, which ensureAck treats as having no id.
        return JsonUtils.getString(json, "request_id", "")
    }

    /**
     * The when covers every CommandType with no else, so adding a type forces a choice here.
     */
    open fun isMessageCommand(): Boolean {
        return when (commandType) {
            CommandType.MESG,
            CommandType.FILE,
            CommandType.ADMM,
            CommandType.BRDM,
            CommandType.MEDI,
            CommandType.AEDI,
            CommandType.FEDI,
            CommandType.MRCT,
            CommandType.READ,
            CommandType.DLVR,
            CommandType.SYEV,
            CommandType.DELM,
            CommandType.MTHD,
            CommandType.PEDI,
            CommandType.VOTE -> true

            CommandType.LOGI,
            CommandType.MCNT,
            CommandType.USEV,
            CommandType.EROR,
            CommandType.ENTR,
            CommandType.EXIT,
            CommandType.MACK,
            CommandType.TPST,
            CommandType.TPEN,
            CommandType.PING,
            CommandType.PONG,
            CommandType.EXPR,
            CommandType.UNRD -> false
        }
    }

    /**
     * When req_id is missing but the type needs an ack, copies request_id into req_id. The payload
     * is re-serialized so later readers see the id.
     */
    fun ensureAck() {
        val type = commandType

        Logger2.debug(
            "command: [$type], " +
                    "ackRequired: ${type.isAckRequired}, req_id: $requestId, request_id: ${getRequestIdFromPayload()}"
        )

        // An existing req_id is never replaced.
        if (requestId.isNullOrEmpty()) {
            if (type.isAckRequired && getRequestIdFromPayload().isNotEmpty()) {
                json.addProperty("req_id", getRequestIdFromPayload())
                payload = GsonHolder.gson.toJson(json)

                requestId = getRequestIdFromPayload()
            }
        }
    }


    override fun toString(): String {
        return "ReceiveSBCommand(commandType=$commandType, payload='$payload', fromFallbackApi=$fromFallbackApi, requestId=$requestId, requestIdInPayload='${getRequestIdFromPayload()}', unreadCountCommand=$unreadCountCommand)"
    }

}
