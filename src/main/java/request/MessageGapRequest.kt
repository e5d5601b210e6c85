/*
 * Requests the messages missing between a cached previous window and a cached next window of one
 * channel. The six cursor bounds and counts go out as prev_* and next_* query parameters, next to
 * the list filters from MessageListParams. multiValueParams carries sender ids and custom types as
 * repeated values. The result may be cached, and ownerId reports the channelUrl argument.
 */
package request

import api.ChannelApiRequest
import app.channel.group.ChannelType
import chat.query.params.MessageGapParams
import chat.query.params.MessageListParams
import net.zalvilix.SyncMode
import query.ParamUtils
import api.ApiPath
import encoding.QueryEncoder

internal class MessageGapRequest(
    private val messageListParams: MessageListParams,
    private val cursor: MessageGapParams,
    private val checkContinuous: Boolean,
    private val channelUrl: String
) : ChannelApiRequest {
    private val url: String
    override fun endpoint(): String {
        return url
    }

    override fun queryParams(): Map<String, String> {
        val queryParams = mutableMapOf<String, String>()
        ParamUtils.putCustomParams(
            queryParams,
            messageListParams.messagePayloadFilter
        )
        queryParams["include_poll_details"] = true.toString()
        queryParams["message_type"] = messageListParams.messageType.value
        queryParams["reverse"] = messageListParams.isReverse.toString()
        // Subchannel filtering is sent only for open-channel cursors; group cursors omit the key.
        if (cursor.channelType == ChannelType.OPEN) {
            queryParams["show_subchannel_messages_only"] = messageListParams.showSubchannelMessagesOnly.toString()
        }
        // custom_types comes either as "*" here or as the list from multiValueParams, never both.
        // A null or empty list gives "*", while ["a","b"] gives the list.
        if (messageListParams.customTypes.isNullOrEmpty()) {
            queryParams["custom_types"] = "*"
        }
        queryParams["include_reply_type"] = messageListParams.replyType.value
        queryParams["prev_start_ts"] = cursor.prevStartTs.toString()
        queryParams["prev_end_ts"] = cursor.prevEndTs.toString()
        queryParams["prev_cache_count"] = cursor.prevCount.toString()
        queryParams["next_start_ts"] = cursor.nextStartTs.toString()
        queryParams["next_end_ts"] = cursor.nextEndTs.toString()
        queryParams["next_cache_count"] = cursor.nextCount.toString()
        // The key is absent rather than "false" when checkContinuous is off.
        if (checkContinuous) queryParams["checking_continuous_messages"] = true.toString()
        return queryParams
    }

    /**
     * Returns the constructor's channelUrl, which may differ from the cursor.channelUrl used in
     * the path.
     */
    override fun ownerId(): String {
        return channelUrl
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

    override fun shouldCache(): Boolean {
        return true
    }

    override fun isRetryable(): Boolean {
        return true
    }

    override fun multiValueParams(): Map<String, Collection<String>> {
        val multiValueParams = mutableMapOf<String, Collection<String>>()
        val senderIds = messageListParams.senderUserIds
        // sender_user_id is added only for a non-empty list, so a null or empty senderUserIds
        // sends no sender filter.
        if (!senderIds.isNullOrEmpty()) multiValueParams["sender_user_id"] = senderIds
        val customTypes = messageListParams.customTypes
        if (!customTypes.isNullOrEmpty()) multiValueParams["custom_types"] = customTypes
        return multiValueParams
    }

    override fun syncMode(): SyncMode {
        return SyncMode.DEFAULT
    }

    /**
     * Always uses the group-channel gap path, even for open cursors, and cursor.channelUrl goes in
     * URL-encoded.
     */
    init {
        url = String.format(
            ApiPath.GROUPCHANNELS_CHANNELURL_MESSAGES_GAP.publicUrl(),
            QueryEncoder.encode(cursor.channelUrl)
        )
    }
}
