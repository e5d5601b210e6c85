/*
 * Base for all stats. Gson serializes type, ts and date under those names, while toJson writes the
 * kind as stat_type.
 */
package app.stats

import app.chat.send.TimeProvider
import com.google.gson.JsonObject
import util.DateUtils

internal abstract class Stat(
    @com.google.gson.annotations.SerializedName("type") val type: StatKind,
    @com.google.gson.annotations.SerializedName("ts") open val timestamp: Long = TimeProvider.now()
) {
    @com.google.gson.annotations.SerializedName("date")
    private val date: String = DateUtils.format("yyyy-MM-dd HH:mm:ss", timestamp) ?: timestamp.toString()

    open fun toJson() = JsonObject().apply {
        addProperty("stat_type", type.value)
        addProperty("ts", timestamp)
        addProperty("date", date)
    }
}
