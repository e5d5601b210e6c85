package eltaria

import app.async.CsvUtils
import app.async.JsonBodyBuilder
import api.ApiPath
import encoding.QueryEncoder
import request.ApiRequest2
import net.zalvilix.SyncMode
import com.google.gson.JsonObject
import okhttp3.RequestBody

/**
 * The tag is always null here, and the whole userIds list goes out in a single request.
 */
internal class InviteUsersRequest(channelUrl: String, val userIds: List<String>) : ApiRequest2 {
    override val tag: String? = null
    override val requiresSession: Boolean = true
    override val requiresAuth: Boolean = true
    override val isPostMethod: Boolean = true
    override val isRetryable: Boolean = false
    override val headers: Map<String, String> = emptyMap()
    override val cacheKey: String? = null
    /**
     * The channel URL is encoded before being put into the invite path.
     */
    override val url: String = String.format(ApiPath.GROUPCHANNELS_CHANNELURL_INVITE.publicUrl(), QueryEncoder.encode(channelUrl))
    override val requiresLogin: Boolean = false
    override val logsRequest: Boolean = true
    override val syncMode: SyncMode = SyncMode.DEFAULT

    override fun body(): RequestBody {
        val jsonObject = JsonObject()
        // User ids are sent as a JSON array and not as a comma-separated string.
        jsonObject.add("user_ids", CsvUtils.toJsonArray(userIds))
        return JsonBodyBuilder.build(jsonObject)
    }
}
