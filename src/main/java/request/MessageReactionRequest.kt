/*
 * Sends a reaction for one message in an open or group channel. The user id and reaction string go
 * as a JSON body to the message's reactions path. The user id also serves as the owner id, and the
 * request may be cached.
 */
package request

import api.ApiRequest2
import app.async.JsonBodyBuilder
import app.async.JsonUtils
import com.google.gson.r_2
import encoding.QueryEncoder
import okhttp3.RequestBody
import net.zalvilix.SyncMode
import api.ApiPath

internal class MessageReactionRequest(
    isOpenChannel: Boolean,
    channelUrl: String,
    messageId: Long,
    private val reaction: String,
    private val userId: String
) : ApiRequest2 {

    /**
     * The encoded channel URL and messageId are the two format arguments; ReactionUpdateRequest
     * builds the same path.
     */
    private val url = if (isOpenChannel) {
        String.format(
            ApiPath.OPENCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_REACTIONS.publicUrl(),
            QueryEncoder.encode(channelUrl), messageId
        )
    } else {
        String.format(
            ApiPath.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_REACTIONS.publicUrl(),
            QueryEncoder.encode(channelUrl), messageId
        )
    }

    override fun requiresSession(): Boolean {
        return true
    }

    override fun requiresAuth(): Boolean {
        return true
    }

    override fun allowRetry(): Boolean {
        return true
    }

    override fun endpoint(): String {
        return url
    }

    override fun ownerId(): String {
        return userId
    }

    override fun isMultipart(): Boolean {
        return false
    }

    override fun headers(): Map<String, String> {
        return emptyMap()
    }

    override fun contentType(): String? {
        return null
    }

    override fun body(): RequestBody {
        val credentials = r_2()
        // user_id goes in through addProperty, while reaction goes through JsonUtils.putString.
        // The body is rebuilt on each call.
        credentials.addProperty("user_id", userId)
        JsonUtils.putString(
            credentials,
            "reaction",
            reaction
        )
        return JsonBodyBuilder.build(credentials)
    }

    override fun shouldCache(): Boolean {
        return true
    }

    override fun isRetryable(): Boolean {
        return true
    }

    override fun syncMode(): SyncMode {
        return SyncMode.DEFAULT
    }
}
