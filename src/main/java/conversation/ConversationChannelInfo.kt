/*
 * Holds a channel URL and last message timestamp read from JSON, passing an empty string and 0 as
 * the defaults to JsonUtils.
 */
package conversation

import app.async.JsonUtils
import com.google.gson.JsonObject

data class ConversationChannelInfo(
        val url: String,
        val lastMessageTs: Long
) {
    constructor(json: JsonObject)
            : this(
            JsonUtils.getString(json, "channel_url", ""),
            JsonUtils.getLongOrDefault(json, "last_message_ts", 0)
    )
}
