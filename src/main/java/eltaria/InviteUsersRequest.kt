/*
 * Describes a POST that invites users to a channel, with no retry and no caching. The encoded
 * channel URL is placed into the invite path, and the body lists only the given ids.
 */
package eltaria

import app.async.CsvUtils
import app.async.JsonBodyBuilder
import api.ApiPath
import encoding.QueryEncoder
import api.ApiRequest2
import net.zalvilix.SyncMode
import com.google.gson.JsonObject
import okhttp3.RequestBody

internal class InviteUsersRequest(channelUrl: String, val userIds: List<String>) : ApiRequest2 {
    val tag: String? = null
    override fun requiresSession(): Boolean = true
    override fun requiresAuth(): Boolean = true
    val isPostMethod: Boolean = true
    override fun isRetryable(): Boolean = false

    override fun allowRetry(): Boolean = isRetryable()
    override fun headers(): Map<String, String> = emptyMap()
    val cacheKey: String? = null

    override fun shouldCache(): Boolean = cacheKey != null
    /**
     * The channel URL is used only here and is not kept as a property.
     */
    val url: String = String.format(ApiPath.GROUPCHANNELS_CHANNELURL_INVITE.publicUrl(), QueryEncoder.encode(channelUrl))
    val requiresLogin: Boolean = false

    override fun endpoint(): String = url

    override fun ownerId(): String? = null
    val logsRequest: Boolean = true
    override fun syncMode(): SyncMode = SyncMode.DEFAULT

    override fun isMultipart(): Boolean = false

    override fun contentType(): String? = null

    override fun body(): RequestBody {
        val jsonObject = JsonObject()
        // Ids are sent exactly as passed, with no current user added; an empty list gives an empty
        // user_ids array.
        jsonObject.add("user_ids", CsvUtils.run { userIds.toJsonArray() })
        return JsonBodyBuilder.build(jsonObject)
    }
}
