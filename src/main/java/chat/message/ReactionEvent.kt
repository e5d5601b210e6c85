package chat.message

import app.async.JsonUtils
import com.google.gson.JsonObject
import naming.NameSupplier

/**
 * A reaction added to or removed from a message (the MRCT command's payload): who reacted with
 * which key, and when.
 */
class ReactionEvent(private val appName: NameSupplier, json: JsonObject) {
    val messageId: Long = JsonUtils.getLongOrDefault(json, "msg_id", 0L)
    val key: String = JsonUtils.getStringOrDefault(json, "reaction", "")
    val userId: String = JsonUtils.getStringOrDefault(json, "user_id", "")

    /** True when the user added the reaction, false when they took it back. */
    val isAdded: Boolean = JsonUtils.getStringOrDefault(json, "operation", "ADD").equals("ADD", ignoreCase = true)
    val updatedAt: Long = JsonUtils.getLongOrDefault(json, "updated_at", 0L)

    override fun toString(): String =
        "ReactionEvent(app=${appName.get()}, messageId=$messageId, key='$key', userId='$userId', isAdded=$isAdded, updatedAt=$updatedAt)"
}
