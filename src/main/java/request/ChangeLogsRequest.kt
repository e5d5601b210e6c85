/*
 * Describes a change-log request for one channel's messages. The open-channel or group-channel
 * path is picked once at construction. Query parameters are rebuilt on each queryParams call from
 * a token or timestamp cursor, the reply type and the payload filter.
 */
package request

import api.ChannelApiRequest
import app.async.SendResult
import encoding.QueryEncoder
import payload.ChangeLogSink
import chat.message.ReplyType
import net.zalvilix.SyncMode
import query.ParamUtils
import api.ApiPath
import java.util.HashMap

internal class ChangeLogsRequest(
    isOpenChannel: Boolean,
    channelUrl: String,
    private val params: SendResult<String, Long>?,
    private val messagePayloadFilter: ChangeLogSink,
    private val replyType: ReplyType,
    private val okHttpType: SyncMode
) : ChannelApiRequest {

    /**
     * The channel URL is query-encoded before it fills the path template that isOpenChannel
     * selects.
     */
    private val url = if(isOpenChannel){
        String.format(
            ApiPath.OPENCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS.publicUrl(),
            QueryEncoder.encode(channelUrl)
        )
    }else{
        String.format(
            ApiPath.GROUPCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS.publicUrl(),
            QueryEncoder.encode(channelUrl)
        )
    }

    /**
     * Only SyncMode.BACK_SYNC turns requiresSession off; every other mode needs a session.
     */
    private val notBackSync = okHttpType != SyncMode.BACK_SYNC

    override fun requiresSession(): Boolean {
        return notBackSync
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

    override fun ownerId(): String? {
        return null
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
     * Not cached, unlike the gap request and the my-group-channel change-log request.
     */
    override fun shouldCache(): Boolean {
        return false
    }

    override fun isRetryable(): Boolean {
        return true
    }

    override fun queryParams(): Map<String, String> {
        val queryParams = HashMap<String, String>()

        // A Token cursor sends token and a Timestamp cursor sends change_ts; a null params sends
        // neither.
        if (params is SendResult.Token<String, Long>) {
            ParamUtils.putIfNotNull(queryParams, "token", params.token)
        } else if (params is SendResult.Timestamp<String, Long>) {
            queryParams["change_ts"] = params.timestamp.toString()
        }

        queryParams["include_reply_type"] = replyType.value

        ParamUtils.putCustomParams(queryParams, messagePayloadFilter)
        // Written after putCustomParams, so it replaces any include_poll_details entry that call
        // may have put.
        queryParams["include_poll_details"] = true.toString()

        return queryParams
    }

    override fun multiValueParams(): Map<String, Collection<String>> {
        return emptyMap()
    }

    override fun syncMode(): SyncMode {
        return okHttpType
    }
}
