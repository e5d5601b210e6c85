/*
 * Describes an authenticated POST to the group channels endpoint that creates a channel from
 * ChannelCreateParams. Its fixed overrides mark it as bound to a session and auth, not retryable,
 * not cached and not multipart. body() turns the params, plus the current user's id, into a JSON
 * request body. The cover URL comes from the constructor and not from the params, so callers pass
 * it separately.
 */
package eltaria

import app.async.CsvUtils
import app.async.JsonBodyBuilder
import app.async.JsonUtils
import app.chat2.SendbirdSdk
import api.ApiPath
import api.ApiRequest2
import net.zalvilix.SyncMode
import com.google.gson.JsonObject
import okhttp3.RequestBody
import chat.query.params.ChannelCreateParams

internal class CreateChannelRequest(val params: ChannelCreateParams, val coverUrl: String?, val tag: String?) : ApiRequest2 {
    override fun requiresSession(): Boolean = true
    override fun requiresAuth(): Boolean = true
    val isPostMethod: Boolean = true
    override fun isRetryable(): Boolean = false

    override fun allowRetry(): Boolean = isRetryable()
    override fun headers(): Map<String, String> = emptyMap()
    val cacheKey: String? = null

    /**
     * cacheKey is always null here, so this always returns false.
     */
    override fun shouldCache(): Boolean = cacheKey != null
    val url: String = ApiPath.GROUPCHANNELS.publicUrl()

    override fun endpoint(): String = url
    val requiresLogin: Boolean = true

    override fun ownerId(): String? = null
    val logsRequest: Boolean = true
    override fun syncMode(): SyncMode = SyncMode.DEFAULT

    override fun isMultipart(): Boolean = false

    override fun contentType(): String? = null
    /**
     * Always true, so body() always tries to add the current user to user_ids.
     */
    private val includeCurrentUser: Boolean = true

    override fun body(): RequestBody {
        val jsonObject = JsonObject()

        var userIds: List<String>? = params.getUserIds()
        if (includeCurrentUser) {
            // toMutableList makes a copy, so the append below never changes the list held by
            // params.
            userIds = if (userIds != null) userIds.toMutableList() else mutableListOf()

            // When no user is signed in, the list is sent as given. For params ["a","b"] and
            // current user "c" the array becomes ["a","b","c"], and with neither it is an empty
            // array.
            val currentUserId = SendbirdSdk.getCurrentUser()?.userId
            if (currentUserId != null) {
                userIds.add(currentUserId)
            }
        }
        val nonNullUserIds = userIds.orEmpty().toList()

        val operatorIds = params.getOperatorUserIds()
        // Operator ids stay null when params has none, unlike user_ids, which always gets an
        // array.
        val nonNullOperatorIds = if (operatorIds != null) operatorIds.toList() else null

        jsonObject.add("user_ids", CsvUtils.run { nonNullUserIds.toJsonArray() })
        JsonUtils.putOptional(jsonObject, "operator_ids", nonNullOperatorIds)
        JsonUtils.putOptional(jsonObject, "is_super", params.isSuper)
        JsonUtils.putOptional(jsonObject, "is_broadcast", params.isBroadcast)
        JsonUtils.putOptional(jsonObject, "is_exclusive", params.isExclusive)
        JsonUtils.putOptional(jsonObject, "is_public", params.isPublic)
        JsonUtils.putOptional(jsonObject, "is_ephemeral", params.isEphemeral)
        JsonUtils.putOptional(jsonObject, "is_distinct", params.isDistinct)
        JsonUtils.putOptional(jsonObject, "is_discoverable", params.isDiscoverable)
        JsonUtils.putOptional(jsonObject, "channel_url", params.channelUrl)
        JsonUtils.putOptional(jsonObject, "name", params.name)
        JsonUtils.putOptional(jsonObject, "cover_url", coverUrl)
        JsonUtils.putOptional(jsonObject, "data", params.data)
        JsonUtils.putOptional(jsonObject, "custom_type", params.customType)
        JsonUtils.putOptional(jsonObject, "access_code", params.accessCode)
        JsonUtils.putOptional(jsonObject, "strict", params.strict)
        JsonUtils.putOptional(jsonObject, "message_survival_seconds", params.messageSurvivalSeconds)

        return JsonBodyBuilder.build(jsonObject)
    }
}
