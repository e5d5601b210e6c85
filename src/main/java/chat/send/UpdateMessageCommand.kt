/*
 * Abstract receive command for message updates that reads the optional "old_values" object once,
 * at construction, and extracts the previous mention type and mentioned user ids from it;
 * fromFallbackApi is always false.
 */
package chat.send

import socket.protocol.CommandType
import app.async.JsonUtils
import chat.message.MentionType
import socket.command.ReceiveCommand

abstract class UpdateMessageCommand(commandType: CommandType, payload: String)
    : ReceiveCommand(commandType, payload, false) {
    val oldValues = JsonUtils.getJsonObject(json, "old_values")
    /**
     * Null when "old_values" or its "mention_type" is missing; otherwise mapped through
     * MentionType.fromValue.
     */
    val oldMentionType: MentionType? = oldValues?.let {
        val mentionType = JsonUtils.getString(it, "mention_type") ?: return@let null
        MentionType.fromValue(mentionType)
    }
    /**
     * Null only when "old_values" is absent; otherwise the getStringListOrEmpty result.
     */
    val oldMentionedUserIds: List<String>? = oldValues?.let {
        JsonUtils.getStringListOrEmpty(it, "mentioned_user_ids")
    }

    override fun toString(): String {
        return "ReceivedUpdateMessageCommand(" +
                "oldValues=$oldValues, oldMentionType=$oldMentionType, oldMentionedUserIds=$oldMentionedUserIds) " +
                "${super.toString()}"
    }
}
