/*
 * Requests a page of a channel's messages around an optional timestamp anchor. The page sizes,
 * direction, type and custom-type filters come from MessageListParams. Extra flags ask for
 * continuity or has-next checks, and sdk_source names the MessageSource that asked. allowRetry
 * follows isPersistent, and BACK_SYNC mode drops the session requirement.
 */
package request

import api.ChannelApiRequest
import app.async.SendResult
import app.channel.group.MessageType
import encoding.QueryEncoder
import chat.query.params.MessageListParams
import net.zalvilix.SyncMode
import query.ParamUtils
import api.ApiPath

internal class MessageListRequest(
    private val isOpenChannel: Boolean,
    channelUrl: String,
    private val messageTs: SendResult.Timestamp<String, Long>?,
    private val params: MessageListParams,
    private val source: MessageSource,
    private val isPersistent: Boolean = true,
    private val checkContinuous: Boolean = false,
    private val checkHasNext: Boolean = false,
    private val okHttpType: SyncMode = SyncMode.DEFAULT
) : ChannelApiRequest {

    private val url = if (isOpenChannel) {
        String.format(
            ApiPath.OPENCHANNELS_CHANNELURL_MESSAGES.publicUrl(),
            QueryEncoder.encode(channelUrl)
        )
    } else {
        String.format(
            ApiPath.GROUPCHANNELS_CHANNELURL_MESSAGES.publicUrl(),
            QueryEncoder.encode(channelUrl)
        )
    }

    private val notBackSync = okHttpType != SyncMode.BACK_SYNC

    override fun requiresSession(): Boolean {
        return notBackSync
    }

    override fun requiresAuth(): Boolean {
        return true
    }

    override fun allowRetry(): Boolean {
        return isPersistent
    }

    override fun endpoint(): String {
        return url
    }

    override fun ownerId(): String? = null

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
        return false
    }

    override fun isRetryable(): Boolean {
        return true
    }

    override fun queryParams(): Map<String, String> {
        val queryParams = mutableMapOf<String, String>()
        queryParams["is_sdk"] = true.toString()
        // Without a timestamp anchor, no message_ts is sent.
        messageTs?.timestamp?.toLong()?.let {
            queryParams["message_ts"] = it.toString()
        }
        queryParams["prev_limit"] = params.previousResultSize.toString()
        queryParams["next_limit"] = params.nextResultSize.toString()
        queryParams["reverse"] = params.isReverse.toString()
        // include is true when inclusive is set or when both sides are asked for. Prev 20 with
        // next 20 gives "true" even with inclusive false, while prev 20 with next 0 gives "false".
        queryParams["include"] =
            (params.inclusive || (params.previousResultSize > 0 && params.nextResultSize > 0)).toString()
        // MessageType.ALL sends no message_type; any other type sends its value.
        val crud = when (val messageType = params.messageType) {
            MessageType.ALL -> null
            else -> messageType.value
        }
        ParamUtils.putIfNotNull(queryParams, "message_type", crud)
        // "*" is sent only when refinedCustomTypes is empty; otherwise multiValueParams sends the
        // list under the same key.
        if (params.refinedCustomTypes.isEmpty()) {
            queryParams["custom_types"] = "*"
        }
        ParamUtils.putCustomParams(
            queryParams,
            params.messagePayloadFilter
        )
        queryParams["include_poll_details"] = true.toString()
        queryParams["include_reply_type"] = params.replyType.value
        // Only open channels can get this key, and only when the flag is on; "false" is never
        // sent.
        if (params.showSubchannelMessagesOnly && isOpenChannel) {
            queryParams["show_subchannel_messages_only"] = true.toString()
        }
        if (checkContinuous) queryParams["checking_continuous_messages"] = true.toString()
        if (checkHasNext) queryParams["checking_has_next"] = true.toString()
        // For example, INTERNAL_FILL_GAP is sent as internal_fill_gap.
        queryParams["sdk_source"] = source.value
        return queryParams
    }

    override fun multiValueParams(): Map<String, Collection<String>> {
        val multiValueParams = mutableMapOf<String, Collection<String>>()
        val customTypes = params.refinedCustomTypes
        // A null senderUserIds gives null and an empty one gives an empty list, and neither adds
        // sender_ids.
        val senderList = params.senderUserIds?.let { senderIds ->
            senderIds.toList()
        }
        if (customTypes.isNotEmpty()) multiValueParams["custom_types"] = customTypes
        if (!senderList.isNullOrEmpty()) multiValueParams["sender_ids"] = senderList
        return multiValueParams
    }

    override fun syncMode(): SyncMode {
        return okHttpType
    }
}
