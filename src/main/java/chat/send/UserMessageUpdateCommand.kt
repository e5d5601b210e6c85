/*
 * Send command of type MEDI that turns an optional UserMessageUpdateParams into the JSON body of a
 * user message edit.
 */
package chat.send

import socket.protocol.CommandType
import app.async.JsonUtils
import chat.message.MentionType
import com.google.gson.JsonObject
import com.sendbird.android.params.UserMessageUpdateParams

class UserMessageUpdateCommand(channelUrl: String,
                               messageId: Long,
                               val params: UserMessageUpdateParams?)
    : BaseMessageUpdateCommand(CommandType.MEDI, channelUrl, messageId, params) {
    /**
     * "channel_url" and "msg_id" are always written; each other field goes through
     * JsonUtils.addValue with a value that is null whenever params is null.
     */
    override fun buildBody(): JsonObject {
        return JsonObject().apply {
            addProperty("channel_url", channelUrl)
            addProperty("msg_id", messageId)
            JsonUtils.addValue(this, "data", params?.data)
            JsonUtils.addValue(this, "custom_type", params?.customType)
            JsonUtils.addValue(this, "mention_type", params?.mentionType?.value)
            // User ids are sent only for USERS mentions; with any other mention type they are left
            // out even when set.
            if (params?.mentionType == MentionType.USERS) {
                JsonUtils.addValue(this, "mentioned_user_ids", params?.mentionedUserIds)
            }
            JsonUtils.addValue(this, "message", params?.message)
            JsonUtils.addValue(this, "mentioned_message_template", params?.mentionedMessageTemplate)
        }
    }
}
