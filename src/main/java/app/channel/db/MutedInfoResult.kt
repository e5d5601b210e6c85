/*
 * Reads a user's mute state from a JSON object. Each read passes its own default: false for
 * is_muted, an empty string for description, and -1 for start_at, end_at and remaining_duration.
 */
package app.channel.db

import app.async.JsonUtils
import com.google.gson.JsonObject

/** Muted state parsed from a JSON object. */
class MutedInfoResult(obj: JsonObject) {
    val isMuted: Boolean = JsonUtils.getBoolean(obj, "is_muted", false)
    val description: String = JsonUtils.getString(obj, "description", "")
    val startAt: Long = JsonUtils.getLong(obj, "start_at", -1)
    val endAt: Long = JsonUtils.getLong(obj, "end_at", -1)
    val remainingDuration: Long = JsonUtils.getLong(obj, "remaining_duration", -1)

    override fun toString(): String =
        "MutedInfoResult(isMuted=$isMuted, description=$description, startAt=$startAt, endAt=$endAt, remainingDuration=$remainingDuration)"
}
