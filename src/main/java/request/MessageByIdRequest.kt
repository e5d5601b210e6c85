/*
 * Builds a delete request for one message in an open or group channel. The message is addressed by
 * its encoded channel URL and message id, and the JSON body carries a mesg_token entry passed as
 * null.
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

internal class MessageByIdRequest(channelUrl: String, isOpenChannel: Boolean, messageId: Long) : DeleteRequest {
    private val url: String
    override fun endpoint(): String {
        return url
    }

    override fun ownerId(): String? {
        return null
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
     * A new JSON body is built on every call, and the null value is handed to JsonUtils.putString
     * rather than added directly.
     */
    override fun body(): RequestBody {
        val json = r_2()
        JsonUtils.putString(json, "mesg_token", null)
        return JsonBodyBuilder.build(json)
    }

    override fun shouldCache(): Boolean {
        return false
    }

    override fun isRetryable(): Boolean {
        return true
    }

    override fun syncMode(): SyncMode {
        return SyncMode.DEFAULT
    }

    /**
     * Runs at construction, so url is set before any endpoint call. The encoded channel URL and
     * messageId are the two format arguments.
     */
    init {
        url = if (isOpenChannel) {
            String.format(
                ApiPath.OPENCHANNELS_CHANNELURL_MESSAGES_MESSAGEID.publicUrl(),
                QueryEncoder.encode(channelUrl), messageId
            )
        } else {
            String.format(
                ApiPath.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID.publicUrl(),
                QueryEncoder.encode(channelUrl), messageId
            )
        }
    }
}
