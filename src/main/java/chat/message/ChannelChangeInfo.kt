package chat.message

import app.async.CsvUtils.toJsonArray
import app.async.JsonUtils
import com.google.gson.JsonObject

/**
 * A user message: text a member sent to a channel (MESG), with the users or channel it mentions.
 */
open class ChannelChangeInfo(obj: JsonObject) : BaseMessage(obj) {
    val mentionType: MentionType = MentionType.fromValue(JsonUtils.getString(obj, "mention_type"))

    val mentionedUserIds: List<String> = JsonUtils.getStringListOrEmpty(obj, "mentioned_user_ids")

    val mentionedMessageTemplate: String = JsonUtils.getStringOrDefault(obj, "mentioned_message_template", "")

    override fun toJson(): JsonObject = super.toJson().apply {
        addProperty("type", "MESG")
        addProperty("mention_type", mentionType.value)
        add("mentioned_user_ids", mentionedUserIds.toJsonArray())
        addProperty("mentioned_message_template", mentionedMessageTemplate)
    }
}
