/*
 * Describes a retryable request, cached when asked, that fetches one channel by URL. It always
 * asks for members, the conversation and read and delivery receipts, and includes the latest
 * message only when requested.
 */
package eltaria

import api.ApiPath
import encoding.QueryEncoder
import api.ChannelApiRequest
import net.zalvilix.SyncMode

/**
 * GroupChannel를 조회하기 위한 요청
 */
internal class GetChannelRequest(val channelUrl: String, isOpen: Boolean, private val showLatestMessage: Boolean, val cacheable: Boolean) : ChannelApiRequest {

    /**
     * isOpen chooses the path template, which then receives the URL-encoded channel URL.
     */
    val url: String = String.format(ApiPath.GROUPCHANNELS_CHANNELURL.url(isOpen), QueryEncoder.encode(channelUrl))
    val payload: String? = null

    override fun endpoint(): String = url
    override fun requiresAuth(): Boolean = true
    val isPostMethod: Boolean = true
    override fun headers(): Map<String, String> = emptyMap()
    /**
     * Uses the raw channel URL, so channel "abc" with showLatestMessage true gives
     * "GetChannelRequest_abc_true".
     */
    val cacheKey: String = GetChannelRequest::class.java.simpleName + "_" + channelUrl + "_" + showLatestMessage

    val requiresLogin: Boolean = false

    override fun requiresSession(): Boolean = requiresAuth()

    override fun ownerId(): String? = null

    /**
     * Caching follows the constructor flag alone, not cacheKey.
     */
    override fun shouldCache(): Boolean = cacheable

    val logsRequest: Boolean = true
    override fun syncMode(): SyncMode = SyncMode.DEFAULT

    override fun isMultipart(): Boolean = false

    override fun contentType(): String? = null

    override fun isRetryable(): Boolean = true

    override fun allowRetry(): Boolean = true
    val excludeOpen = !isOpen

    override fun queryParams(): Map<String, String> {
        // A linked map keeps the parameters in insertion order; only show_latest_message varies.
        val queryParams = linkedMapOf<String, String>()
        queryParams["member"] = true.toString()
        queryParams["show_conversation"] = true.toString()
        queryParams["show_read_receipt"] = "true"
        queryParams["show_delivery_receipt"] = "true"
        queryParams["show_latest_message"] = showLatestMessage.toString()
        return queryParams
    }

    override fun multiValueParams(): Map<String, Collection<String>> {
        return emptyMap()
    }
}
