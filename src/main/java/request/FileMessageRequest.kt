/*
 * Builds the request that posts a file message to a channel's messages endpoint, with the file
 * already reachable at a URL. The endpoint is resolved once at construction from the channel kind
 * and the encoded channel URL. body() turns the constructor values into JSON each time it is
 * called, and ownerId() reports the same userId that the body sends as user_id.
 */
package request

import api.ApiRequest2
import com.google.gson.JsonObject
import com.google.gson.l_2
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import com.sendbird.android.message.MessageMetaArray
import app.async.JsonUtils.addCollectionIfNotEmpty
import app.async.JsonUtils.addStringIfNotEmpty
import app.async.JsonUtils.addValue
import app.async.JsonBodyBuilder.toRequestBody
import encoding.QueryEncoder
import api.ApiPath
import okhttp3.RequestBody
import model.AppleCriticalAlertOptions
import chat.message.MentionType
import chat.message.NotificationMode
import app.channel.group.MessageType

internal class FileMessageRequest(
    isOpenChannel: Boolean,
    private val requestId: String,
    private val parentMessageId: Long,
    channelUrl: String,
    private val message: String?,
    private val fileUrl: String,
    private val fileName: String?,
    private val fileSize: Int,
    private val fileType: String?,
    private val customType: String?,
    private val data: String?,
    private val thumbnails: l_2?,
    private val requireAuth: Boolean,
    private val mentionType: MentionType?,
    private val mentionedUserIds: List<String>?,
    private val pushOption: NotificationMode?,
    private val metaArrays: List<MessageMetaArray>?,
    private val appleCriticalAlertOptions: AppleCriticalAlertOptions?,
    private val replyToChannel: Boolean,
    private val pinMessage: Boolean,
    private val uploadableFileUrlInfoList: List<UploadableFileUrlInfo>,
    private val pollId: Long?,
    private val userId: String?
) : ApiRequest2 {
    /**
     * Chooses the open-channel or group-channel messages path, then encodes channelUrl with
     * QueryEncoder before formatting it into that path template.
     */
    private val url = (when (isOpenChannel) {
        true -> ApiPath.OPENCHANNELS_CHANNELURL_MESSAGES
        false -> ApiPath.GROUPCHANNELS_CHANNELURL_MESSAGES
    }).publicUrl().format(QueryEncoder.encode(channelUrl))

    /**
     * A new JsonObject is built on every call, so repeated calls give equal bodies; message_type
     * is always the FILE value and url is always present.
     */
    override fun body(): RequestBody =
        JsonObject().apply {
            addProperty("message_type", MessageType.FILE.value)
            addValue("user_id", userId)
            addStringIfNotEmpty("req_id", requestId)
            // Only a positive id counts as a parent: 0 leaves parent_message_id out, while 42
            // sends 42.
            if (parentMessageId > 0) addValue("parent_message_id", parentMessageId)
            addValue("message", message)
            addProperty("url", fileUrl)
            addValue("file_name", fileName)
            // A size of 0 means unknown and omits file_size; 2048 sends 2048.
            if (fileSize > 0) addValue("file_size", fileSize)
            addValue("file_type", fileType)
            addValue("custom_type", customType)
            addValue("data", data)
            addValue("thumbnails", thumbnails)
            // require_auth, reply_to_channel and pin_message are written only when true, so false
            // leaves each key out.
            if (requireAuth) addValue("require_auth", true)
            addValue("mention_type", mentionType?.value)
            // The user list is sent only for the USERS mention type; with any other type a given
            // list is dropped.
            if (mentionType == MentionType.USERS) addCollectionIfNotEmpty("mentioned_user_ids", mentionedUserIds)
            // Only SUPPRESS produces push_option; any other mode or null sends nothing for it.
            if (pushOption == NotificationMode.SUPPRESS) addValue("push_option", "suppress")
            addValue("sorted_metaarray", metaArrays?.map { it.toJson() })
            addValue("apple_critical_alert_options", appleCriticalAlertOptions)
            if (replyToChannel) addValue("reply_to_channel", true)
            if (pinMessage) addValue("pin_message", true)
            // Each uploadable file info goes through its toJson() into the files array.
            addCollectionIfNotEmpty("files", uploadableFileUrlInfoList.map { it.toJson() })
            addValue("poll_id", pollId)
        }.toRequestBody()

    override fun endpoint(): String = url
    override fun ownerId(): String? = userId
}
