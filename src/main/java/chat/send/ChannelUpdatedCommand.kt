/*
 * Receive command whose payload's "updated" object is turned into an ordered name-to-Long map on
 * request.
 */
package chat.send

import socket.protocol.CommandType
import app.async.JsonUtils
import com.google.gson.JsonObject
import socket.command.ReceiveCommand

class ChannelUpdatedCommand(commandType: CommandType, payload: String, fromFallbackApi: Boolean)
    : ReceiveCommand(commandType, payload, fromFallbackApi) {
    /**
     * A new map is built on each call, and a missing "updated" key falls back to an empty
     * JsonObject.
     */
    fun toUpdatedMap(): LinkedHashMap<String, Long> {
        return with(JsonUtils) { json.getJsonObjectOrDefault("updated", JsonObject()).getLongMap() }
    }
}
