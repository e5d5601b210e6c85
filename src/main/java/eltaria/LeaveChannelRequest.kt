/*
 * Describes a POST that makes a user leave a channel, with no retry and no caching, and can also
 * drop that user's operator status.
 */
package eltaria

import app.async.JsonBodyBuilder
import app.async.JsonUtils
import api.ApiPath
import encoding.QueryEncoder
import api.ChannelLeaveApiRequest
import net.zalvilix.SyncMode
import com.google.gson.JsonObject
import okhttp3.RequestBody

internal class LeaveChannelRequest(channelUrl: String, private val shouldRemoveOperator: Boolean, val userId: String) : ChannelLeaveApiRequest {
    override fun isRetryable(): Boolean = false

    override fun allowRetry(): Boolean = isRetryable()
    override fun requiresSession(): Boolean = true
    override fun requiresAuth(): Boolean = true
    val isPostMethod: Boolean = true
    override fun headers(): Map<String, String> = emptyMap()
    val cacheKey: String? = null

    override fun shouldCache(): Boolean = cacheKey != null
    val url: String = String.format(ApiPath.GROUPCHANNELS_CHANNELURL_LEAVE.publicUrl(), QueryEncoder.encode(channelUrl))
    val requiresLogin: Boolean = true

    override fun endpoint(): String = url

    /**
     * Unlike the other requests in this package, this one reports the leaving user as its owner.
     */
    override fun ownerId(): String? = userId
    val logsRequest: Boolean = true
    override fun syncMode(): SyncMode = SyncMode.DEFAULT

    override fun isMultipart(): Boolean = false

    override fun contentType(): String? = null

    /**
     * The body always carries user_id. should_remove_operator_status is added as true only when
     * requested, so with the flag false the key is absent and user "u1" gives {"user_id":"u1"}.
     */
    override fun body(): RequestBody {
        val jsonObject = JsonObject()
        jsonObject.addProperty("user_id", userId)
        if (shouldRemoveOperator) {
            JsonUtils.putOptional(jsonObject, "should_remove_operator_status", true)
        }
        return JsonBodyBuilder.build(jsonObject)
    }
}
