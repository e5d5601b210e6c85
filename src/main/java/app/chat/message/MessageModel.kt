/*
 * Value holder for one chat message's display data, with hand-written equality, hashing and text
 * form over its nine fields.
 */
package app.chat.message

import chat.message.SendingStatus as L_2
import chat.sendbird.ChannelUserRole as UserType

class MessageModel(
    val messageText: String,
    val sendingStatus: L_2,
    val createdAt: Long,
    val updatedAt: Long,
    val unreadMemberCount: Int,
    val undeliveredMemberCount: Int,
    val userType: UserType,
    val reactions: List<ReactionCount>,
    val emojis: Map<String, String>,
) {

    /**
     * Two models are equal only when all nine fields match. Reactions compare element by element
     * in order, while emojis compare as maps regardless of entry order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageModel) return false
        if (messageText != other.messageText) return false
        if (sendingStatus != other.sendingStatus) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (unreadMemberCount != other.unreadMemberCount) return false
        if (undeliveredMemberCount != other.undeliveredMemberCount) return false
        if (userType != other.userType) return false
        if (reactions != other.reactions) return false
        return emojis == other.emojis
    }

    override fun hashCode(): Int {
        var result = messageText.hashCode()
        result = 31 * result + sendingStatus.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        // the always-null sender image url and nickname hash to 0
        result = 29791 * result + unreadMemberCount
        result = 31 * result + undeliveredMemberCount
        result = 31 * result + userType.hashCode()
        result = 31 * result + reactions.hashCode()
        result = 31 * result + emojis.hashCode()
        return result
    }

    /**
     * Prints senderProfileImageUrl and senderNickname as fixed null text, though the class has no
     * such fields.
     */
    override fun toString(): String =
        "MessageModel(messageText=$messageText, sendingStatus=$sendingStatus, createdAt=$createdAt, " +
            "updatedAt=$updatedAt, senderProfileImageUrl=null, senderNickname=null, " +
            "unreadMemberCount=$unreadMemberCount, undeliveredMemberCount=$undeliveredMemberCount, " +
            "userType=$userType, reactions=$reactions, emojis=$emojis)"
}
