/*
 * Builds a delete request on the same reactions path as MessageReactionRequest. The JSON body
 * names the user, the message, the reaction and a client timestamp. The user id serves as the
 * owner id, and the request may be cached.
 */
package request

import api.DeleteRequest
import app.async.JsonBodyBuilder
import app.async.JsonUtils
import com.google.gson.r_2
import encoding.QueryEncoder
import okhttp3.RequestBody
import net.zalvilix.SyncMode
import api.ApiPath

internal class ReactionUpdateRequest(
    isOpenChannel: Boolean,
    channelUrl: String,
    private val messageId: Long,
    private val reaction: String,
    private val userId: String
) : DeleteRequest {

    /**
     * The encoded channelUrl and messageId fill the open-channel or group-channel template.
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

    /**
     * The body is rebuilt on each call, so updated_at takes System.currentTimeMillis() at that
     * moment and differs between two calls.
     */
    override fun body(): RequestBody {
        val json = r_2()
        json.addProperty("user_id", userId)
        // messageId is sent in the body as msg_id as well as in the path.
        json.addProperty("msg_id", messageId)
        JsonUtils.putString(
            json,
            "reaction",
            reaction
        )
        json.addProperty("updated_at", System.currentTimeMillis())
        return JsonBodyBuilder.build(json)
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
