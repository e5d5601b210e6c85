/*
 * Requests change logs of the group channels a user belongs to, starting from a token or timestamp
 * cursor. Query parameters always ask for members, read and delivery receipts and conversations.
 * The empty, frozen, chat-notification, desk and AI-agent filters come from ChangeLogsParams.
 * explicitRequest is read each time queryParams runs, so it must be set before that call.
 */
package request

import api.ChannelApiRequest
import app.async.SendResult
import encoding.QueryEncoder
import chat.query.params.ChangeLogsParams
import net.zalvilix.SyncMode
import api.ApiPath
import query.ParamUtils
import java.util.HashMap

internal class MyGroupChannelChangeLogsRequest(
    val tokenOrTs: SendResult<String, Long>?,
    private val changeLogsParams: ChangeLogsParams,
    private val userId: String?,
    private val okHttpType: SyncMode
) : ChannelApiRequest {

    /**
     * A null userId is passed to String.format as null instead of an encoded id.
     */
    private val url: String = String.format(
        ApiPath.USERS_USERID_MYGROUPCHANNELS_CHANGELOGS.publicUrl(),
        if (userId != null) QueryEncoder.encode(userId) else null
    )

    /**
     * Only BACK_SYNC turns off the session requirement.
     */
    private val notBackSync = okHttpType != SyncMode.BACK_SYNC

    /**
     * Defaults to true, which adds is_explicit_request=true. Setting it to false drops the key
     * instead of sending "false".
     */
    internal var explicitRequest = true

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

    override fun shouldCache(): Boolean {
        return true
    }

    override fun isRetryable(): Boolean {
        return true
    }

    override fun queryParams(): Map<String, String> {
        val queryParams = HashMap<String, String>()

        // Token sends token, Timestamp sends change_ts, and null sends no cursor.
        when(tokenOrTs) {
            is SendResult.Token<String, Long> -> {
                ParamUtils.putIfNotNull(queryParams, "token", tokenOrTs.token)
            }
            is SendResult.Timestamp<String, Long> -> {
                queryParams["change_ts"] = tokenOrTs.timestamp.toString()
            }
            else -> {}
        }

        queryParams["show_member"] = true.toString()
        queryParams["show_read_receipt"] = true.toString()
        queryParams["show_delivery_receipt"] = true.toString()
        queryParams["show_empty"] = changeLogsParams.includeEmpty.toString()
        queryParams["show_frozen"] = changeLogsParams.includeFrozen.toString()
        queryParams["include_chat_notification"] = changeLogsParams.includeChatNotification.toString()
        queryParams["show_conversation"] = true.toString()
        queryParams["desk_channel_filter"] = changeLogsParams.deskChannelFilter.value
        queryParams["ai_agent_channel_filter"] = changeLogsParams.aiAgentChannelFilter.value
        if (this.explicitRequest) {
            queryParams["is_explicit_request"] = true.toString()
        }

        return queryParams
    }

    override fun multiValueParams(): Map<String, Collection<String>> {
        val multiValueParams = HashMap<String, Collection<String>>()
        val customTypes = changeLogsParams.customTypes
        // Null entries are dropped: ["a", null] sends ["a"]. [null] sends an empty list, because
        // only the unfiltered list is checked for emptiness.
        if (customTypes?.isNotEmpty() == true) {
            multiValueParams["custom_types"] = customTypes.filterNotNull()
        }
        return multiValueParams
    }

    override fun syncMode(): SyncMode {
        return okHttpType
    }
}
