/*
 * Reports the outcome of one API call as a stat whose toJson nests the call's fields under "data",
 * beneath the common stat_type, ts and date keys. Through TypedStat, its timestamp is taken at
 * construction.
 */
package app.stats

import app.async.JsonUtils
import com.google.gson.JsonObject

internal data class ApiResultStat(
    @com.google.gson.annotations.SerializedName("endpoint") private val endpoint: String,
    @com.google.gson.annotations.SerializedName("httpMethod") private val httpMethod: String?,
    @com.google.gson.annotations.SerializedName("isSucceeded") private val isSucceeded: Boolean,
    @com.google.gson.annotations.SerializedName("latency") private val latency: Long,
    @com.google.gson.annotations.SerializedName("errorCode") private val errorCode: Int?,
    @com.google.gson.annotations.SerializedName("errorDescription") private val errorDescription: String?,
) : TypedStat(StatKind.API_RESULT) {

    override fun toJson(): JsonObject {
        val data = JsonObject().apply {
            addProperty("endpoint", endpoint)
            addProperty("success", isSucceeded)
            addProperty("latency", latency)
            // JsonObject.addProperty stores a null method as JSON null, so "method" is always
            // present, unlike the error fields passed to JsonUtils.addIfNotNull.
            addProperty("method", httpMethod)

            JsonUtils.addIfNotNull(this, "error_code", errorCode)
            JsonUtils.addIfNotNull(this, "error_description", errorDescription)
        }

        return super.toJson().apply {
            add("data", data)
        }
    }
}
