package app.stats

import app.async.addIfPresent
import com.google.gson.JsonObject
import t6.b_2

/**
 * The alternate names let older camelCase keys still be read back.
 */
internal data class WebSocketConnectionStat(
    @b_2("connection_id")
    private val connectionId: String?,
    @b_2("host_url", alternate = ["hostUrl"])
    private val hostUrl: String,
    @b_2("success", alternate = ["isSucceeded"])
    private val success: Boolean,
    @b_2("latency")
    private val webSocketOpenedLatency: Long,
    @b_2("accum_trial")
    private val accumulatedTrial: Int,
    @b_2("logi_latency")
    private val logiReceivedLatency: Long?,
    @b_2("error_code", alternate = ["errorCode"])
    private val errorCode: Int?,
    @b_2("error_description", alternate = ["errorDescription"])
    private val errorDescription: String?
) : TypedStat(StatKind.WS_CONNECT) {

    override fun toJson(): JsonObject {

        // Nullable fields are added only when present, so absent values are left out instead of
        // written as JSON null.
        val data = JsonObject().apply {
            addProperty("connection_id", connectionId)
            addProperty("host_url", hostUrl)
            addProperty("success", success)
            addProperty("latency", webSocketOpenedLatency)
            addProperty("accum_trial", accumulatedTrial)
            addIfPresent("logi_latency", logiReceivedLatency)
            addIfPresent("error_code", errorCode)
            addIfPresent("error_description", errorDescription)
        }

        // Puts the fields under "data" inside the base object that TypedStat builds.
        return super.toJson().apply {
            add("data", data)
        }
    }

}
