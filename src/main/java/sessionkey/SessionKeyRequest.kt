package sessionkey

import api.ApiPath
import api.ApiRequest2
import app.async.JsonBodyBuilder
import channeltype.ChannelType
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import encoding.QueryEncoder
import okhttp3.RequestBody

/** Asks the chat server for a new session key of [userId], with the auth token when there is one. */
internal class SessionKeyRequest(
    val appId: String,
    val authToken: String?,
    val userId: String,
    val channelTypes: List<ChannelType>
) : ApiRequest2 {
    override fun endpoint(): String = String.format(ApiPath.USERS_USERID_SESSIONKEY.publicUrl(), QueryEncoder.encode(userId))

    override fun requiresSession(): Boolean = false

    override fun allowRetry(): Boolean = false

    override fun body(): RequestBody = JsonBodyBuilder.build(JsonObject().apply {
        addProperty("app_id", appId)
        authToken?.let { addProperty("access_token", it) }
        add("services", JsonArray().apply { channelTypes.forEach { add(it.value) } })
    })
}
