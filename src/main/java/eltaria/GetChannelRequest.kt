package eltaria

import api.ApiPath
import encoding.QueryEncoder
import request.ChannelApiRequest
import net.zalvilix.SyncMode

/**
 * GroupChannel를 조회하기 위한 요청
 */
internal class GetChannelRequest(val channelUrl: String, isOpen: Boolean, private val showLatestMessage: Boolean, override val cacheable: Boolean) : ChannelApiRequest {

    /**
     * The channel URL is encoded before being put into the path, so reserved characters cannot
     * break the path.
     */
    override val url: String = String.format(ApiPath.GROUPCHANNELS_CHANNELURL.url(isOpen), QueryEncoder.encode(channelUrl))
    override val payload: String? = null
    override val requiresAuth: Boolean = true
    override val isPostMethod: Boolean = true
    override val headers: Map<String, String> = emptyMap()
    /**
     * The key includes showLatestMessage, so results fetched with and without the latest message
     * are cached apart.
     */
    override val cacheKey: String = GetChannelRequest::class.java.simpleName + "_" + channelUrl + "_" + showLatestMessage

    override val requiresLogin: Boolean = false

    override val logsRequest: Boolean = true
    override val syncMode: SyncMode = SyncMode.DEFAULT
    /**
     * Set to the opposite of isOpen.
     */
    override val excludeOpen = !isOpen

    override fun queryParams(): Map<String, String> {
        val queryParams = linkedMapOf<String, String>()
        // Membership, conversation and both receipt kinds are always asked for; only the latest
        // message flag varies.
        queryParams["member"] = true.toString()
        queryParams["show_conversation"] = true.toString()
        queryParams["show_read_receipt"] = "true"
        queryParams["show_delivery_receipt"] = "true"
        queryParams["show_latest_message"] = showLatestMessage.toString()
        return queryParams
    }

    override fun getMultiValueHeaders(): Map<String, Collection<String>> {
        return emptyMap()
    }
}
