/*
 * Builds the request that posts a user message to a channel's messages endpoint, taking nearly
 * every field from UserMessageCreateParams. The path is chosen by channel kind and filled with the
 * encoded channel URL. ownerId() returns the userId that is also sent as user_id.
 */
package request

import api.ApiRequest2
import com.google.gson.JsonObject
import com.sendbird.android.params.UserMessageCreateParams
import app.async.JsonUtils.addCollectionIfNotEmpty
import app.async.JsonUtils.addStringIfNotEmpty
import app.async.JsonUtils.addValue
import app.async.JsonBodyBuilder.toRequestBody
import encoding.QueryEncoder
import api.ApiPath
import okhttp3.RequestBody
import chat.message.MentionType
import chat.message.NotificationMode
import app.channel.group.MessageType

internal class UserMessageRequest(
    isOpenChannel: Boolean,
    channelUrl: String,
    requestId: String,
    private val params: UserMessageCreateParams,
    private val userId: String?
) : ApiRequest2 {
    private val url = (when (isOpenChannel) {
        true -> ApiPath.OPENCHANNELS_CHANNELURL_MESSAGES
        false -> ApiPath.GROUPCHANNELS_CHANNELURL_MESSAGES
    }).publicUrl().format(QueryEncoder.encode(channelUrl))

    // Built once at construction; converted to a request body on each access.
    private val bodyJson = JsonObject().apply {
        addProperty("message_type", MessageType.USER.value)
        addValue("user_id", userId)
        addStringIfNotEmpty("req_id", requestId)
        // Only a positive id is sent as parent_message_id; 0 omits it.
        if (params.parentMessageId > 0L) addValue("parent_message_id", params.parentMessageId)
        // message is always set with addProperty, unlike the optional fields added through
        // addValue.
        addProperty("message", params.message)
        addValue("data", params.data)
        addValue("custom_type", params.customType)
        // mention_type is always passed, but the user list below follows only for USERS.
        addValue("mention_type", params.mentionType.value)
        addValue("mentioned_message_template", params.mentionedMessageTemplate)
        when (params.mentionType) {
            MentionType.USERS -> addCollectionIfNotEmpty("mentioned_user_ids", params.mentionedUserIds)
            else -> {}
        }
        // Only the SUPPRESS option writes push_option; every other option sends no key.
        if (params.pushNotificationDeliveryOption == NotificationMode.SUPPRESS) {
            addValue("push_option", "suppress")
        }
        addValue("sorted_metaarray", params.metaArrays?.map { it.toJson() })
        addValue("translations", params.translationTargetLanguages)
        addValue("apple_critical_alert_options", params.appleCriticalAlertOptions)
        // reply_to_channel and pin_message are added only when true, so false leaves the key out.
        if (params.replyToChannel) addValue("reply_to_channel", true)
        addValue("poll_id", params.pollId)
        if (params.isPinnedMessage) addValue("pin_message", true)

    }

    override fun body(): RequestBody = bodyJson.toRequestBody()

    override fun endpoint(): String = url
    override fun ownerId(): String? = userId
}
