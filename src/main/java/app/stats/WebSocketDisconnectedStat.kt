package app.stats

import com.google.gson.JsonObject
import t6.b_2

internal data class WebSocketDisconnectedStat(
    @b_2("success")
    private val success: Boolean = true,
    @b_2("error_code") private val errorCode: Int,
    @b_2("error_description") private val errorDescription: String

): TypedStat(StatKind.WS_DISCONNECT) {

    override fun toJson(): JsonObject {

        // The description is always sent with a "cause=" prefix, for example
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
