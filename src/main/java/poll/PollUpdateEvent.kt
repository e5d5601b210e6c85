package poll

import com.google.gson.JsonObject

/**
 * Only pollId and rawJson are read when the event is applied.
 */
class PollUpdateEvent(
    val pollId: Long,
    val timestamp: Long,
    val rawJson: JsonObject
) {
    override fun toString(): String {
        return "PollUpdateEvent(rawJson=$rawJson)"
    }
}
