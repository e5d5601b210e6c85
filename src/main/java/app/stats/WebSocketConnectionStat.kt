/*
 * Describes one websocket connection attempt as a stat and writes it to JSON under a data key on
 * the base stat object.
 */
package app.stats

import app.async.addIfPresent
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Gson reads a field under its snake_case name or the listed alternate, while toJson writes only
 * the snake_case keys.
 */
internal data class WebSocketConnectionStat(
    @SerializedName("connection_id")
    private val connectionId: String?,
    @SerializedName("host_url", alternate = ["hostUrl"])
    private val hostUrl: String,
    @SerializedName("success", alternate = ["isSucceeded"])
    private val success: Boolean,
    @SerializedName("latency")
    private val webSocketOpenedLatency: Long,
    @SerializedName("accum_trial")
    private val accumulatedTrial: Int,
    @SerializedName("logi_latency")
    private val logiReceivedLatency: Long?,
    @SerializedName("error_code", alternate = ["errorCode"])
    private val errorCode: Int?,
    @SerializedName("error_description", alternate = ["errorDescription"])
    private val errorDescription: String?
) : TypedStat(StatKind.WS_CONNECT) {

    override fun toJson(): JsonObject {

        val data = JsonObject().apply {
            // The required fields are written on each call; Gson stores a null connection id as a
            // JSON null.
            addProperty("connection_id", connectionId)
            addProperty("host_url", hostUrl)
            addProperty("success", success)
            addProperty("latency", webSocketOpenedLatency)
            addProperty("accum_trial", accumulatedTrial)
            addIfPresent("logi_latency", logiReceivedLatency)
            addIfPresent("error_code", errorCode)
            addIfPresent("error_description", errorDescription)
        }

        // The data object is nested inside what the base toJson returns rather than merged into
        // it.
        return super.toJson().apply {
            add("data", data)
        }
    }

}
