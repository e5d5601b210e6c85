/*
 * Creates a group channel at the same endpoint as CreateChannelRequest but uploads a cover file,
 * so the body is multipart with string form fields in place of JSON. Its settings are declared as
 * overriding properties. body() collects user and operator ids from the params' user objects, adds
 * the current user, turns every optional setting into a string and hands the field map with the
 * file to MessageDispatcher.buildMultipart.
 */
package eltaria

import app.chat2.ChatClient
import textfield.MultipartUtils
import api.ApiPath
import util.ListUtils
import upload.MessageDispatcher
import request.ApiRequest2
import encoding.QueryEncoder
import net.zalvilix.SyncMode
import okhttp3.RequestBody
import chat.query.params.ChannelCreateParams
import java.io.File

internal class CreateChannelWithCoverRequest(
        val params: ChannelCreateParams,
        val coverFile: File,
        override val tag: String?
) : ApiRequest2 {

    override val requiresSession: Boolean = true
    override val requiresAuth: Boolean = true
    override val isPostMethod: Boolean = true
    override val isRetryable: Boolean = false
    override val headers: Map<String, String> = emptyMap()
    override val cacheKey: String? = null
    override val url: String = ApiPath.GROUPCHANNELS.publicUrl()
    override val requiresLogin: Boolean = true
    override val logsRequest: Boolean = true
    override val syncMode: SyncMode = SyncMode.DEFAULT

    private val includeCurrentUser: Boolean = true

    override fun body(): RequestBody {
        val fields = hashMapOf<String, String?>()

        var userIds = ListUtils.mapOrDefault(params.users, emptyList()) { user -> user.userId }
        if (includeCurrentUser) {
            // Copies the mapped ids so the current user's id can be appended. For users "a" and
            // "b" and current user "c", all three ids go out in one comma-separated user_ids
            // field.
            userIds = if (userIds != null) userIds.toMutableList() else mutableListOf()

            val currentUserId = ChatClient.currentUser()?.userId
            if (currentUserId != null) {
                userIds.add(currentUserId)
            }
        }
        val nonNullUserIds = userIds.orEmpty().toList()

        val operatorIds = ListUtils.mapOrDefault(params.operators, null) { operator -> operator.userId }
        val nonNullOperatorIds = if (operatorIds != null) operatorIds.toList() else null

        val userIdsCsv = QueryEncoder.toCommaSeparated(nonNullUserIds)
        // If toCommaSeparated yields null, a plain comma join of the same ids is used, so user_ids
        // is always a string.
        fields["user_ids"] = userIdsCsv ?: nonNullUserIds.joinToString(",")
        MultipartUtils.putField(fields, "operator_ids", if (nonNullOperatorIds != null) QueryEncoder.toCommaSeparated(nonNullOperatorIds) else null)
        // Booleans and numbers are sent as their toString text, such as "true" or "3600"; an unset
        // setting passes null to putField.
        MultipartUtils.putField(fields, "is_super", params.isSuper?.toString())
        MultipartUtils.putField(fields, "is_broadcast", params.isBroadcast?.toString())
        MultipartUtils.putField(fields, "is_exclusive", params.isExclusive?.toString())
        MultipartUtils.putField(fields, "is_public", params.isPublic?.toString())
        MultipartUtils.putField(fields, "is_ephemeral", params.isEphemeral?.toString())
        MultipartUtils.putField(fields, "is_distinct", params.isDistinct?.toString())
        MultipartUtils.putField(fields, "is_discoverable", params.isDiscoverable?.toString())
        MultipartUtils.putField(fields, "channel_url", params.channelUrl)
        MultipartUtils.putField(fields, "name", params.name)
        MultipartUtils.putField(fields, "data", params.data)
        MultipartUtils.putField(fields, "custom_type", params.customType)
        MultipartUtils.putField(fields, "access_code", params.accessCode)
        MultipartUtils.putField(fields, "strict", params.strict?.toString())
        MultipartUtils.putField(fields, "message_survival_seconds", params.messageSurvivalSeconds?.toString())

        // No cover_url field is sent; the cover travels as the file part built together with these
        // fields.
        return MessageDispatcher.buildMultipart(coverFile, fields)
    }
}
