package poll

import app.async.JsonUtils
import com.google.gson.JsonObject

/**
 * Only pollId and rawJson are read when the event is applied.
 */
class PollUpdateEvent(
    val pollId: Long,
    val timestamp: Long,
    val rawJson: JsonObject
) {
    /** The message that carries the poll, as the event names it. */
    val messageId: Long get() = JsonUtils.getLong(rawJson, "message_id", 0L)

    override fun toString(): String {
        return "PollUpdateEvent(rawJson=$rawJson)"
    }
}
