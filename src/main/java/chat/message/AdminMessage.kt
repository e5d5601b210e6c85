package chat.message

import app.data.ChannelManager
import com.google.gson.JsonObject
import sdk.connection.SendbirdContext

/**
 * A message the server or an administrator posts to a channel (ADMM, AEDI, BRDM): text with no
 * sender, parsed from the server's JSON.
 */
class AdminMessage(
    val context: SendbirdContext,
    val channelManager: ChannelManager,
    obj: JsonObject
) : BaseMessage(obj) {
    override fun toJson(): JsonObject = super.toJson().apply { addProperty("type", "ADMM") }
}
