package app.request

import api.ApiRequest2
import app.async.JsonBodyBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.RequestBody

/** Uploads a batch of collected stats ([stats], as JSON) of the device [deviceId]. */
open class StatRequest(private val deviceId: String, private val stats: List<JsonObject>) : ApiRequest2 {
    override fun endpoint(): String = "/v3/stats"

    override fun body(): RequestBody = JsonBodyBuilder.build(JsonObject().apply {
        addProperty("device_id", deviceId)
        add("stats", JsonArray().apply { stats.forEach { add(it) } })
    })
}

/** The same upload for the realtime notification stats. */
class NotificationStatRequest(deviceId: String, stats: List<JsonObject>) : StatRequest(deviceId, stats) {
    override fun endpoint(): String = "/v3/stats/realtime"
}
