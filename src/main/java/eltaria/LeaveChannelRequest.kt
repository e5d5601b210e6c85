package eltaria

import app.async.JsonBodyBuilder
import app.async.JsonUtils
import api.ApiPath
import encoding.QueryEncoder
import request.ChannelLeaveApiRequest
import net.zalvilix.SyncMode
import com.google.gson.JsonObject
import okhttp3.RequestBody

/**
 * Leaves the channel as the user given by userId, not necessarily the signed-in one.
 */
internal class LeaveChannelRequest(channelUrl: String, private val shouldRemoveOperator: Boolean, override val userId: String) : ChannelLeaveApiRequest {
    override val isRetryable: Boolean = false
    override val requiresSession: Boolean = true
    override val requiresAuth: Boolean = true
    override val isPostMethod: Boolean = true
    override val headers: Map<String, String> = emptyMap()
    override val cacheKey: String? = null
    /**
     * The channel URL is encoded before being put into the leave path.
     */
    override val url: String = String.format(ApiPath.GROUPCHANNELS_CHANNELURL_LEAVE.publicUrl(), QueryEncoder.encode(channelUrl))
    override val requiresLogin: Boolean = true
    override val logsRequest: Boolean = true
    override val syncMode: SyncMode = SyncMode.DEFAULT

    override fun body(): RequestBody {
        val jsonObject = JsonObject()
        jsonObject.addProperty("user_id", userId)
        // The flag is only added when true, so by default the body holds just "user_id".
        if (shouldRemoveOperator) {
            JsonUtils.putOptional(jsonObject, "should_remove_operator_status", true)
        }
        return JsonBodyBuilder.build(jsonObject)
    }
}
