package app.stats

import app.chat.send.TimeProvider
import com.google.gson.JsonObject
import util.DateUtils

internal abstract class Stat(
    @t6.b_2("type") val type: StatKind,
    @t6.b_2("ts") open val timestamp: Long = TimeProvider.now()
) {
    @t6.b_2("date")
    private val date: String = DateUtils.format("yyyy-MM-dd HH:mm:ss", timestamp) ?: timestamp.toString()

    open fun toJson() = JsonObject().apply {
        addProperty("stat_type", type.value)
        addProperty("ts", timestamp)
        addProperty("date", date)
    }
}
