/*
 * Describes a websocket disconnect as a stat, marked a success by default, and writes it under a
 * data key.
 */
package app.stats

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * errorCode and errorDescription have no defaults and must always be given.
 */
internal data class WebSocketDisconnectedStat(
    @SerializedName("success")
    private val success: Boolean = true,
    @SerializedName("error_code") private val errorCode: Int,
    @SerializedName("error_description") private val errorDescription: String

): TypedStat(StatKind.WS_DISCONNECT) {

    override fun toJson(): JsonObject {

        // The description gets a prefix, so "session_expired" is written as
        // "cause=session_expired".
        val errorDescriptionWithCause = "cause=${this.errorDescription}"

        val data = JsonObject().apply {
            addProperty("success", success)
            addProperty("error_code", errorCode)
            addProperty("error_description", errorDescriptionWithCause)
        }

        return super.toJson().apply {
            add("data", data)
        }
    }
}
