/*
 * Reads a message's creation time from "ts" and its id from "id", defaulting each to 0.
 */
package chat.message

import app.async.JsonUtils
import com.google.gson.JsonObject

internal class OriginalMessageInfo(json: JsonObject?) {
    val createdAt: Long = JsonUtils.getLongOrDefault(json, "ts", 0)
    val messageId: Long = JsonUtils.getLongOrDefault(json, "id", 0)

    override fun toString(): String {
        return "OriginalMessageInfo(createdAt=$createdAt, messageId=$messageId)"
    }
}
